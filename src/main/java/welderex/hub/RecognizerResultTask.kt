package welderex.hub

import com.welderex.asr.dao.huawei.HuaweiSpeechRecognizer

/** Hands a final recognition result, with its code, to the recognizer's listener (posted on its main handler). */
class RecognizerResultTask(
    private val recognizer: HuaweiSpeechRecognizer,
    private val text: CharSequence,
    private val code: Int,
) : Runnable {
    override fun run() {
        recognizer.listener?.onSpeechRecognizerResult(text.toString(), code)
    }
}
