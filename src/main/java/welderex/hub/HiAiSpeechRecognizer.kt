/*
 * Puts the app's HuaweiSpeechRecognizer behind SpeechEngine: each engine call maps to one
 * recognizer call, and starting recognition wraps the caller's listener so that every recognizer
 * event is passed to it unchanged.
 */
package welderex.hub

import android.content.Context
import com.welderex.framework.base.AppBaseApplication
import com.welderex.asr.dao.huawei.HuaweiSpeechRecognizer

/**
 * The HiAI speech engine WelderexAppSpeechApi uses on HiAI devices: the app's HuaweiSpeechRecognizer
 * under the [SpeechEngine] interface, its events handed on to the [SpeechListener].
 */
class HiAiSpeechRecognizer : SpeechEngine {

    private val recognizer = HuaweiSpeechRecognizer()

    /**
     * The application object must be an AppBaseApplication; any other application class makes this
     * cast throw.
     */
    override fun initialize2(context: Context): Boolean =
        recognizer.onSpeechRecognizerInit(context.applicationContext as AppBaseApplication)

    override fun startRecognition(language: String, isRealTimeAsr: Boolean, listener: SpeechListener?) {
        // A new forwarding listener is built on every start; with a null listener the recognizer
        // is started with none.
        recognizer.onSpeechRecognizerStart(language, isRealTimeAsr, listener?.let { target ->
            object : SpeechRecognitionListener {
                override fun onBeginningOfSpeech() = target.onBeginningOfSpeech()
                override fun onEndOfSpeech() = target.onEndOfSpeech()
                override fun onError(errorCode: Int) = target.onError(errorCode)
                override fun onSpeechPartialResults(text: String?, code: Int?) = target.onSpeechPartialResults(text, code)
                override fun onSpeechRecognizerResult(text: String?, code: Int?) = target.onSpeechRecognizerResult(text, code)
                override fun onSpeechVolumeChanged(volume: Double) = target.onSpeechVolumeChanged(volume)
            }
        })
    }

    override fun cancelRecognition() = recognizer.onSpeechRecognizerCancel()

    override fun stopRecognition() = recognizer.onSpeechRecognizerStop()

    override fun release2() = recognizer.onSpeechRecognizerRelease()
}
