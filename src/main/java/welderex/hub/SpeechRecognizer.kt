package welderex.hub

import com.welderex.framework.base.AppBaseApplication

/** A speech recognition engine of the app (HuaweiSpeechRecognizer is one): init, start, stop, cancel, release. */
interface SpeechRecognizer {
    /** Prepares the engine; false when it can't run. */
    fun onSpeechRecognizerInit(application: AppBaseApplication?): Boolean

    /** Starts recognizing [language]; results and levels go to [listener]. */
    fun onSpeechRecognizerStart(language: String?, isRealTimeAsr: Boolean, listener: SpeechRecognitionListener?)

    /** Ends the input; the last result is still delivered. */
    fun onSpeechRecognizerStop()

    /** Drops the session without delivering anything more. */
    fun onSpeechRecognizerCancel()

    /** Frees the engine. */
    fun onSpeechRecognizerRelease()
}
