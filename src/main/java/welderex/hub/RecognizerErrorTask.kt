package welderex.hub

import com.welderex.asr.dao.huawei.HuaweiSpeechRecognizer

/** Hands a recognition error code to the recognizer's listener (posted on its main handler). */
class RecognizerErrorTask(
    private val recognizer: HuaweiSpeechRecognizer,
    private val code: Int,
) : Runnable {
    override fun run() {
        recognizer.listener?.onError(code)
    }
}
