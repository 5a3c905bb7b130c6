package welderex.hub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.huawei.hiai.asr.AsrListener
import com.huawei.hiai.asr.AsrRecognizer
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * The HiAI speech engine WelderexAppSpeechApi uses on HiAI devices: the SDK's AsrRecognizer set up
 * and driven as HuaweiSpeechRecognizer does (Mandarin only), its events handed to the
 * [SpeechListener] on the main thread.
 */
class HiAiSpeechRecognizer : SpeechEngine {

    val tag = "HiAiSpeechRecognizer"

    private val mainHandler = Handler(Looper.getMainLooper())
    private var asrRecognizer: AsrRecognizer? = null
    private var listener: SpeechListener? = null
    private var isRealTimeAsr = false

    private val asrListener = object : AsrListener {
        override fun onBeginningOfSpeech() {
            mainHandler.post { listener?.onBeginningOfSpeech() }
        }

        override fun onEndOfSpeech() {
            mainHandler.post { listener?.onEndOfSpeech() }
        }

        override fun onError(error: Int) {
            WelderexLogApi.error(tag, "onError() error=$error")
            mainHandler.post { listener?.onError(error) }
        }

        override fun onRmsChanged(rmsdB: Float) {
            // The same scale as the other HiAI engine: sqrt of the level over 60, at most 50.
            val volume = (sqrt(abs(rmsdB)) / 60).toInt().coerceAtMost(50)
            mainHandler.post { listener?.onSpeechVolumeChanged(volume.toDouble()) }
        }

        override fun onPartialResults(partialResults: Bundle?) {
            if (!isRealTimeAsr) return
            val text = joinWords(partialResults, "results_partial") ?: return
            if (text.isNotBlank()) {
                mainHandler.post { listener?.onSpeechPartialResults(text, null) }
            }
        }

        override fun onResults(results: Bundle?) {
            val text = joinWords(results, "results_recognition") ?: return
            mainHandler.post { listener?.onSpeechRecognizerResult(text, null) }
        }
    }

    /** The non-empty "word" fields of the JSON "result" array under [key], joined; null when unreadable. */
    private fun joinWords(bundle: Bundle?, key: String): String? {
        val json = bundle?.getString(key) ?: return null
        return runCatching {
            val words = JSONObject(json).getJSONArray("result")
            val builder = StringBuilder()
            for (i in 0 until words.length()) {
                builder.append(words.getJSONObject(i).optString("word"))
            }
            builder.toString()
        }.onFailure {
            WelderexLogApi.exception(tag, it)
            mainHandler.post { listener?.onError(1) }
        }.getOrNull()
    }

    override fun initialize2(context: Context): Boolean {
        if (asrRecognizer != null) return true
        val intent = Intent()
        intent.putExtra("vad_end_wait_ms", 4000)
        intent.putExtra("vad_front_wait_ms", 800)
        intent.putExtra("audio_src_type", 1)
        val recognizer = AsrRecognizer.createAsrRecognizer(context) ?: return false
        recognizer.init(intent, asrListener)
        asrRecognizer = recognizer
        return true
    }

    override fun startRecognition(language: String, isRealTimeAsr: Boolean, listener: SpeechListener?) {
        this.isRealTimeAsr = isRealTimeAsr
        if (listener != null) {
            this.listener = listener
        }
        // The engine recognises Mandarin only.
        if (language != "zh_cn") {
            WelderexLogApi.error(tag, "startRecognition() language=$language not support!")
            mainHandler.post { this.listener?.onError(5) }
            return
        }
        val recognizer = asrRecognizer
        if (recognizer == null) {
            mainHandler.post { this.listener?.onError(0) }
            return
        }
        val intent = Intent()
        intent.putExtra("vad_front_wait_ms", 4000)
        intent.putExtra("vad_end_wait_ms", 800)
        intent.putExtra("timeout_threshold_ms", 60000L)
        intent.putExtra("audio_src_type", 1)
        recognizer.startListening(intent)
    }

    override fun cancelRecognition() {
        mainHandler.removeCallbacksAndMessages(null)
        asrRecognizer?.cancel()
    }

    override fun stopRecognition() {
        asrRecognizer?.stopListening()
    }

    override fun release2() {
        mainHandler.removeCallbacksAndMessages(null)
        asrRecognizer?.destroy()
        asrRecognizer = null
        listener = null
    }
}
