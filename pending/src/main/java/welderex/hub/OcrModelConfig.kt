/*
 * Chooses OCR asset paths by the target language from WelderexOcrPpModule, read once when the
 * object is first used.
 */
package welderex.hub

import com.welderex.lib.ocr.api.WelderexOcrPpModule

internal object OcrModelConfig {

    val DET_MODEL_NAME: String = when (WelderexOcrPpModule.getOcrTargetLanguage()) {
        OcrTarget.ZH -> "ch_PP-OCRv3_det_slim_infer.nb"
        OcrTarget.EN -> "en_PP-OCRv3_det_slim_infer.nb"
    }

    val LABELS_PATH: String = when (WelderexOcrPpModule.getOcrTargetLanguage()) {
        OcrTarget.ZH -> "labels/ppocr_keys_v1.txt"
        // Both languages share the same labels file.
        OcrTarget.EN -> "labels/ppocr_keys_v1.txt"
    }
}
