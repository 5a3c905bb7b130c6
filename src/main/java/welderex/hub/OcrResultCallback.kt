/*
 * Displays an OCR recognition result in its activity. It builds a text report from the full text,
 * the inference time and one line per detected region, and it logs the label of every recognized
 * word. The report and the boxed image then replace what the activity shows. On failure it shows
 * the error text instead.
 */
package welderex.hub

import android.util.Log
import com.welderex.lib.ocr.OcrRecognitionActivity
import com.welderex.lib.ocr.bean.OcrResult

class OcrResultCallback(val activity: OcrRecognitionActivity) : OcrRecognizeCallback {

    override fun onResult(result: OcrResult) {
        val ocrActivity = activity

        val textResult = result.simpleText
        val bitmap = result.imgWithBox
        val ms = result.inferenceTime
        val ocrWords = result.outputRawResult
        var tip = "识别文字=\n$textResult\n识别时间=$ms ms\n更多信息=\n"
        // Each wordIndex value indexes into wordLabels, so it must fall within that list's range.
        val wordLabels = ocrActivity.ocr.predictor.wordLabels

        ocrWords
            .forEachIndexed { i, ocrResultModel ->
                ocrResultModel.wordIndex
                    .forEach {
                        Log.i(ocrActivity.logTag(), "onSuccess: text = ${wordLabels[it]}")
                    }
                // Regions are numbered by their position in outputRawResult, starting at 0.
                tip += "$i: 文字方向：${ocrResultModel.clsLabel}；文字方向置信度：${ocrResultModel.clsConfidence}；识别置信度 ${ocrResultModel.confidence}；文字索引位置 ${ocrResultModel.wordIndex}；文字位置：${ocrResultModel.points}\n"
            }

        // The report replaces the previous text rather than adding to it.
        ocrActivity.binding.resultText.text = tip
        ocrActivity.binding.resultImage.setImageBitmap(bitmap)
    }

    /**
     * Only the text changes on failure, so the last result image stays visible.
     */
    override fun onFail(e: Throwable) {
        activity.apply {
            binding.resultText.text = "识别失败：$e"
            Log.e(logTag(), "onFail: 识别失败！", e)
        }
    }
}
