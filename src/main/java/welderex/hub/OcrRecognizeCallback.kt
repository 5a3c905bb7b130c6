package welderex.hub

import com.welderex.lib.ocr.bean.OcrResult

/**
 * OCR 识别结果回调接口
 */
interface OcrRecognizeCallback {
    /**
     * 识别完成回调
     * @param result 识别结果
     */
    fun onResult(result: OcrResult)

    /**
     * 识别失败回调
     */
    fun onFail(error: Throwable)
}
