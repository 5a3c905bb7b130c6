// Stand-in for the Aliyun NUI speech recognizer (the NUI SDK is not served): the members the app and AsrNuiCallback use.
package welderex.hub

import android.content.Context
import android.media.AudioRecord
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

/**
 * The speech engine WelderexAppSpeechApi uses outside the HiAI case. Without the NUI engine no
 * speech can be recognised, so each start reports the client error (5) to its listener on the
 * main thread, as ActionRunnable2 kind 0 does.
 */
class AliyunSpeechRecognizer : SpeechEngine {

    val tag = "AliyunSpeechRecognizer"

    /** The thread that listener calls run on. */
    val handler = Handler(Looper.getMainLooper())

    /** Counts volume updates; AsrNuiCallback passes on every third. */
    var status = 0

    /** The microphone recorder the engine reads from while it listens; none without the engine. */
    var audioRecord: AudioRecord? = null

    /** The sentences of a real-time recognition, joined into its final result. */
    val stringBuilder = lazy { StringBuilder() }

    /** Whether partial results are wanted while speaking. */
    var isRealtime = false

    var listener: SpeechListener? = null

    /** The engine's events (AsrNuiCallback), handed on to [listener]. */
    var callback: Callback? = null

    /** What the engine reports while it recognises. */
    interface Callback {
        fun onVoiceVolumeChange(volume: Float)
        fun onSpeechStart()
        fun onSpeechEnd()
        fun onSpeechError()
        fun onSpeechResult(text: String?, isFinal: Boolean)
        fun onSpeechFinalResult(text: String?)
    }

    /** The recognised text of one engine event (its JSON "payload.result"), or null. */
    fun extractResultText(json: String?): String? {
        if (json.isNullOrEmpty()) return null
        return runCatching { JSONObject(json).optJSONObject("payload")?.optString("result") }.getOrNull()
    }

    override fun initialize2(context: Context): Boolean = true

    override fun startRecognition(language: String, isRealTimeAsr: Boolean, listener: SpeechListener?) {
        this.listener = listener
        isRealtime = isRealTimeAsr
        status = 0
        stringBuilder.value.setLength(0)
        callback = object : Callback {
            override fun onVoiceVolumeChange(volume: Float) { listener?.onSpeechVolumeChanged(volume.toDouble()) }
            override fun onSpeechStart() { listener?.onBeginningOfSpeech() }
            override fun onSpeechEnd() { listener?.onEndOfSpeech() }
            override fun onSpeechError() { listener?.onError(5) }
            override fun onSpeechResult(text: String?, isFinal: Boolean) {
                if (isFinal) listener?.onSpeechRecognizerResult(text, null) else listener?.onSpeechPartialResults(text, null)
            }
            override fun onSpeechFinalResult(text: String?) { listener?.onSpeechRecognizerResult(text, null) }
        }
        handler.post { this.listener?.onError(5) }
    }

    override fun cancelRecognition() {
        handler.removeCallbacksAndMessages(null)
        audioRecord?.stop()
    }

    override fun stopRecognition() {
        audioRecord?.stop()
    }

    override fun release2() {
        cancelRecognition()
        audioRecord?.release()
        audioRecord = null
        callback = null
        listener = null
    }
}
