package welderex.hub

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.welderex.framework.base.AppBaseApplication

/**
 * The app's speech evaluator (the [SpeechEvaluator] WelderexAppSpeechApi builds): has [SpeechEvalHandler] (on its own
 * thread) record 16 kHz mono PCM, save it as a WAV file and score it through the app's
 * evaluation request, and reports volume, status, result and errors to its [SpeechListener] on the
 * main thread. WelderexAppSpeechApi drives it through the [BookHost] calls.
 */
class SpeechEvaluatorImpl : SpeechEvaluator, BookHost {

    override val tag: String get() = SpeechEvaluator.TAG

    // The message codes of the evaluation thread (SpeechEvalHandler) are SpeechEvaluator's defaults.

    /** True once the evaluation thread runs; commands other than init are dropped before that. */
    @Volatile
    override var initStatus = false
    override var evaLanguage: String? = null
    override var evaText: String? = null
    var evaTextPhoneme: String? = null
    /** The WAV file the recording is saved to (a default file when empty). */
    override var evaFilePath: String? = null
    override var handlerThread: HandlerThread? = null
    /** The evaluation thread's handler. */
    override var eventHandler: Handler? = null
    override val mainHandler = Handler(Looper.getMainLooper())
    @set:JvmName("setListenerValue")
    var listener: SpeechListener? = null

    override fun attachApplication(app: AppBaseApplication) {
        val thread = HandlerThread(tag)
        thread.start()
        handlerThread = thread
        eventHandler = SpeechEvalHandler(this, app, thread.looper).also { it.sendEmptyMessage(msgInit) }
        initStatus = true
    }

    override fun setListener(listener: SpeechListener?) {
        this.listener = listener
    }

    /** Starts recording [evaText] (in [language]) for evaluation, saved to [evaFilePath]. */
    override fun showDialog(title: String, message: String, positiveBtn: String?, negativeBtn: String?) {
        evaLanguage = title
        evaText = message
        evaTextPhoneme = positiveBtn
        evaFilePath = negativeBtn
        eventHandler?.sendEmptyMessage(msgStartRecord)
    }

    /** Ends the recording; what was recorded is then evaluated. */
    override fun dismissDialog() {
        eventHandler?.sendEmptyMessage(msgStopRecord)
    }

    /** Cancels the running evaluation. */
    override fun onResume() {
        eventHandler?.sendEmptyMessage(msgCancel)
    }

    /** Releases the recorder and the evaluation thread. */
    override fun onPause() {
        eventHandler?.sendEmptyMessage(msgRelease)
    }

    /** Status of the evaluation: 1 recording started, 4 recording saved and being scored. */
    override fun onStatus(status: Int) {
        when (status) {
            1 -> listener?.onBeginningOfSpeech()
            4 -> listener?.onEndOfSpeech()
        }
    }

    override fun onVolume(volume: Double) {
        listener?.onSpeechVolumeChanged(volume)
    }

    /** [errorType]: 3 nothing usable recorded, 4 the evaluation request failed, 5 no text to evaluate. */
    override fun onError(errorType: Int) {
        listener?.onError(errorType)
    }

    override fun onResult(result: String?, score: Int) {
        listener?.onSpeechRecognizerResult(result, score)
    }
}
