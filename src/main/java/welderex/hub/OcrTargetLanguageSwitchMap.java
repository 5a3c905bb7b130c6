package welderex.hub;

import com.welderex.lib.ocr.constant.OcrTargetLanguage;

/**
 * The switch map that OcrModelPaths reads: maps each OCR target language's
 * ordinal to its case, 1 for Chinese and 2 for English.
 */
public abstract class OcrTargetLanguageSwitchMap {

  public static final int[] $SwitchMap$com$welderex$lib$ocr$constant$OcrTargetLanguage;

  static {
    int[] switchMap = new int[OcrTargetLanguage.values().length];
    switchMap[OcrTargetLanguage.ZH.ordinal()] = 1;
    switchMap[OcrTargetLanguage.EN.ordinal()] = 2;
    $SwitchMap$com$welderex$lib$ocr$constant$OcrTargetLanguage = switchMap;
  }
}
