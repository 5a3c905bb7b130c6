package welderex.hub

import android.content.Context

/**
 * A speech recognizer engine as WelderexAppSpeechApi drives it (the Aliyun or HiAI recognizer):
 * initialised once, then started per utterance, reporting to its [SpeechListener].
 */
interface SpeechEngine {

    /** Prepares the engine; false when it cannot be used (nothing is started then). */
    fun initialize2(context: Context): Boolean

    /** Starts listening in [language]; [isRealTimeAsr] asks for partial results while speaking. */
    fun startRecognition(language: String, isRealTimeAsr: Boolean, listener: SpeechListener?)

    /** Drops the running recognition without a result. */
    fun cancelRecognition()

    /** Ends listening; the result of what was heard is then reported. */
    fun stopRecognition()

    /** Frees the engine; it is not used again. */
    fun release2()
}
