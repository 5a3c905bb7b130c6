package welderex.hub

import android.os.Handler
import java.io.File

/**
 * A speech evaluator: names itself by [tag] and reports to its listener on [mainHandler].
 * [SpeechEvaluatorImpl] records and scores through the app's request; the Java
 * WelderexSpeechEvaluator is the audio-focus variant.
 */
interface SpeechEvaluator {

    companion object {
        const val TAG: String = "SpeechEvaluator"

        /** The bytes of the audio file at [path]; null when it is missing or unreadable. */
        @JvmStatic
        fun readAudioFile(path: String?): ByteArray? {
            if (path.isNullOrEmpty()) return null
            return try {
                File(path).takeIf { it.isFile }?.readBytes()
            } catch (e: Exception) {
                null
            }
        }
    }

    val tag: String

    /** The main-thread handler results are posted to. */
    val mainHandler: Handler
}
