package welderex.hub

import android.os.Handler
import android.os.HandlerThread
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

    // What the evaluation thread's handler (SpeechEvalHandler) reads of its evaluator. Message codes
    // are distinct from each other; an evaluator overrides the codes it sends itself.
    val msgInit: Int get() = 1
    val msgStartRecord: Int get() = 2
    val msgStopRecord: Int get() = 3
    val msgCancel: Int get() = 4
    val msgRelease: Int get() = 5
    val msgError: Int get() = 6
    val msgAudioData: Int get() = 7
    val msgHandleAudio: Int get() = 8
    val msgResult: Int get() = 9
    val msgRecordTimeout: Int get() = 10

    /** Language ("zh_cn" or another) and text of the running evaluation. */
    val evaLanguage: String?
    val evaText: String?

    /** The WAV file the recording is saved to (the handler sets a default file when empty). */
    var evaFilePath: String?

    /** True once the evaluation thread runs; commands other than init are dropped before that. */
    val initStatus: Boolean

    /** The evaluation thread's handler and thread. */
    val eventHandler: Handler?
    val handlerThread: HandlerThread?

    /** Status of the evaluation: 1 recording started, 4 recording saved and being scored. */
    fun onStatus(status: Int)

    fun onVolume(volume: Double)

    /** [errorType]: 3 nothing usable recorded, 4 the evaluation request failed, 5 no text to evaluate. */
    fun onError(errorType: Int)

    fun onResult(result: String?, score: Int)
}
