package welderex.hub

import com.welderex.lib.ocr.bean.AiTranslationInfo
import com.welderex.widget.AppAudioPlayView

/**
 * Ai翻译的回调接口
 */
interface AiTranslationCallback {

    fun onStart()

    /**
     * @param message 错误信息
     */
    fun onError(message: String)

    fun onStop(code: Int, texts: ArrayList<String>)

    /**
     * ocr + 翻译结果
     *
     * @param transInfo ocr + 翻译结果
     */
    fun onTranslationInfo(transInfo: AiTranslationInfo)

    /**
     * playView may be null, so implementations must check it before use.
     */
    fun playAudio(playView: AppAudioPlayView?, text: String)

    fun onFinish()
}
