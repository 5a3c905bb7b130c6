package welderex.hub

import com.welderex.ase.constant.WelderexAppIseConstant
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.base.AppDispatcherActivity

/**
 * Runs one read-aloud evaluation at a time for a page through the app's speech evaluator
 * (WelderexAppSpeechApi.onSpeechEvaluatorStart/End/Cancle), and tells [callback] about it under the
 * caller's session key: recording started, recording handed in for scoring, score, failure, cancel.
 */
class SpeechEvaluateController(
    private val activity: AppDispatcherActivity?,
    private val callback: Callback,
) {

    /** What the page hears of an evaluation, by session key. */
    interface Callback {
        fun onRecordStart(sessionKey: String)
        /** The recording ended and is being scored. */
        fun onEvaluating(sessionKey: String)
        fun onRecordCancel(sessionKey: String)
        /** [score] 0..100; [audioPath] is the saved recording. */
        fun onEvaluateSuccess(sessionKey: String, score: Int, audioPath: String)
        fun onEvaluateFailure(sessionKey: String?, reason: FailureReason, errorCode: Int?)
    }

    /** Why an evaluation failed, from the evaluator's error codes (3, 4, 5; 9 when recording is not permitted). */
    enum class FailureReason { NOTHING_RECORDED, REQUEST_FAILED, NO_TEXT, NO_PERMISSION, OTHER }

    /** The session being recorded or scored; null when idle. */
    var sessionKey: String? = null
        private set
    private var audioPath: String? = null

    fun isEvaluating(): Boolean = sessionKey != null

    /**
     * Starts recording [text] for evaluation, saved to [recordPath]. The app's evaluator scores every
     * [category] alike, in English ("en_us", as the word pages evaluate words). Ignored while one runs.
     */
    fun start(key: String, category: WelderexAppIseConstant.IseCategory, text: String, recordPath: String) {
        if (isEvaluating()) return
        sessionKey = key
        audioPath = recordPath
        WelderexAppSpeechApi.onSpeechEvaluatorStart(activity, "en_us", text, null, recordPath, listener)
    }

    /** Ends the recording; what was recorded is then scored. */
    fun stop() {
        if (isEvaluating()) WelderexAppSpeechApi.onSpeechEvaluatorEnd()
    }

    /** Cancels the running evaluation (also on the page's pause) and reports it. */
    fun cancel() {
        val key = sessionKey ?: return
        sessionKey = null
        WelderexAppSpeechApi.onSpeechEvaluatorCancle()
        callback.onRecordCancel(key)
    }

    /** The page is going away: the running evaluation is cancelled without further callbacks. */
    fun destroy() {
        if (sessionKey != null) WelderexAppSpeechApi.onSpeechEvaluatorCancle()
        sessionKey = null
        if (activity?.pauseCallback === pauseCallback) activity?.pauseCallback = null
    }

    private val pauseCallback: () -> Unit = { cancel() }

    private val listener = object : SpeechListener {
        override fun onBeginningOfSpeech() {
            val key = sessionKey ?: return
            // The evaluator's start set the page's pause to a bare cancel; this one also reports it.
            activity?.pauseCallback = pauseCallback
            callback.onRecordStart(key)
        }

        override fun onEndOfSpeech() {
            sessionKey?.let { callback.onEvaluating(it) }
        }

        override fun onError(error: Int) {
            val key = sessionKey
            sessionKey = null
            val reason = when (error) {
                3 -> FailureReason.NOTHING_RECORDED
                4 -> FailureReason.REQUEST_FAILED
                5 -> FailureReason.NO_TEXT
                9 -> FailureReason.NO_PERMISSION
                else -> FailureReason.OTHER
            }
            callback.onEvaluateFailure(key, reason, error)
        }

        override fun onSpeechRecognizerResult(result: String?, score: Int?) {
            val key = sessionKey ?: return
            sessionKey = null
            callback.onEvaluateSuccess(key, (score ?: 0).coerceIn(0, 100), audioPath.orEmpty())
        }
    }
}
