package welderex.hub

import com.welderex.asr.dao.huawei.HuaweiSpeechRecognizer

/** Hands a partial recognition result, trimmed, to the recognizer's listener (posted on its main handler). */
class SpeechPartialResultTask(
    private val recognizer: HuaweiSpeechRecognizer,
    private val text: String,
) : Runnable {
    override fun run() {
        recognizer.listener?.onSpeechPartialResults(text.trim(), null)
    }
}
