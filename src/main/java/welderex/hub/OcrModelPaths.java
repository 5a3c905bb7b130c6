/*
 * Chooses OCR model file names once, when the class is loaded, from the OCR module's target
 * language. Later language changes do not alter these constants.
 */
package welderex.hub;

import com.welderex.lib.ocr.api.WelderexOcrPpModule;
import com.welderex.lib.ocr.constant.OcrTargetLanguage;

public abstract class OcrModelPaths {
    public static final String detectionModelFile;
    public static final String labelsFile;

    static {
        WelderexOcrPpModule module = WelderexOcrPpModule.INSTANCE;
        OcrTargetLanguage ocrTargetLanguage = module.getOcrTargetLanguage();
        int[] switchMap = OcrTargetLanguageSwitchMap.$SwitchMap$com$welderex$lib$ocr$constant$OcrTargetLanguage;
        int detectionCase = switchMap[ocrTargetLanguage.ordinal()];
        String str = "ch_PP-OCRv3_det_slim_infer.nb";
        // Switch case 2 selects the English detection model; every other case keeps the Chinese
        // default.
        switch (detectionCase) {
            case 2:
                str = "en_PP-OCRv3_det_slim_infer.nb";
                break;
            default:
                break;
        }
        detectionModelFile = str;
        int labelsCase = switchMap[module.getOcrTargetLanguage().ordinal()];
        // The labels file is the same for every language.
        labelsFile = "labels/ppocr_keys_v1.txt";
    }
}
