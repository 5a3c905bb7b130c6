/*
 * Adapts speech-recognition callbacks to VoiceInputFragment. Non-empty final results are delivered
 * to the fragment on the main dispatcher, and volume changes drive the waveform view. The start
 * and end of speech are logged, errors are shown as a toast with the API's message for the code,
 * and partial results are ignored.
 */
package cn.telleto.android.digitize.module.dict.ui

import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.asr.widget.AppWaveformView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.SpeechRecognitionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SpeechRecognizerListener(private val fragment: VoiceInputFragment) : SpeechRecognitionListener {

    override fun onSpeechRecognizerResult(result: String?, requestId: Int?) {
        // Null or empty results are dropped, so getAsrResult only ever receives text.
        if (result != null && result.isNotEmpty()) {
            fragment.launch(Dispatchers.Main) {
                fragment.getAsrResult(result)
            }
        }
    }

    /**
     * The safe cast skips the update when the view isn't found in the cache or isn't an
     * AppWaveformView.
     */
    override fun onSpeechVolumeChanged(volume: Double) {
        (fragment.findCachedViewById(R.id.voice_level) as? AppWaveformView)?.updateAmplitude(volume)
    }

    override fun onSpeechPartialResults(result: String?, requestId: Int?) {
    }

    override fun onBeginningOfSpeech() {
        WelderexLogApi.info(fragment.logTag(), "-->onBeginningOfSpeech")
    }

    override fun onEndOfSpeech() {
        WelderexLogApi.info(fragment.logTag(), "-->onEndOfSpeech")
    }

    override fun onError(error: Int) {
        val errorMessage = WelderexAppSpeechApi.getSpeechErrorMessage(error)
        WelderexAppUiApi.showToast(errorMessage)
    }
}
