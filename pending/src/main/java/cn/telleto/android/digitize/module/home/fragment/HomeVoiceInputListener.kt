/*
 * Starts voice input from the home fragment and reacts to the speech recognizer's callbacks. A
 * start request first checks the network, then the record-audio permission, and only then starts
 * recognition. From that point the recognizer callbacks drive the fragment: the start of speech
 * stamps fragment.lastClickTime, an error closes the recorder, and a non-empty final result logs
 * the time elapsed since that stamp and opens word search with the recognized text.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.Manifest
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppContextProvider
import welderex.hub.SpeechRecognizeListener
import welderex.hub.VoiceInputCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts voice input on the home page and handles the speech recognizer callbacks.
 */
class HomeVoiceInputListener(
    private val fragment: HomeMainNavigationFragment
): VoiceInputCallback, SpeechRecognizeListener {

    override fun startVoiceInput(recorderFileName: String?) {
        // The network is checked before the permission, so no permission prompt appears while
        // offline.
        if (!WelderexAppRequestApi.isNetworkAvailable(AppContextProvider.getContext())) {
            WelderexAppUiApi.showToast(R.string.no_network)
            return
        }

        if (WelderexAppPermissionApi.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
            WelderexAppSpeechApi.onSpeechRecognizerStart(
                fragment.activity as AppDispatcherActivity?,
                recorderFileName,
                true,
                fragment.recorderListener
            )
        } else {
            // Request code 1001 with an empty lambda: nothing here starts recognition after a
            // grant, so the user must trigger input again.
            WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                fragment.activity as AppDispatcherActivity,
                Manifest.permission.RECORD_AUDIO,
                1001,
                {})
        }
    }

    override fun cancelVoiceInput() {
        // The recorder UI is dismissed before the recognizer is cancelled.
        fragment.dismissRecorder()
        WelderexAppSpeechApi.onSpeechRecognizerCancle()
    }

    override fun onBeginningOfSpeech() {
        // Overwrites the click stamp so the logged time runs from speech start; speech at 1000 ms
        // and a result at 1800 ms logs 800.
        fragment.lastClickTime = System.currentTimeMillis()
    }

    override fun onEndOfSpeech() {

    }

    override fun onError(errorCode: Int) {
        fragment.dismissRecorder()
    }

    override fun onSpeechPartialResults(partialResults: String?, volume: Int?) {

    }

    override fun onSpeechRecognizerResult(finalResult: String?, volume: Int?) {
        val currentTime = System.currentTimeMillis()
        val time = (currentTime - fragment.lastClickTime)
        WelderexLogApi.info(fragment.logTag, "首页语音识别耗时：$time")
        // A null or empty result leaves the recorder open and opens no search.
        if (!finalResult.isNullOrEmpty()) {
            fragment.dismissRecorder()
            val intent = Intent(fragment.context, WordSearchActivity::class.java)
            intent.putExtra("extra_search_key", finalResult)
            fragment.startActivity(intent)
        }
    }

    override fun onSpeechVolumeChanged(volume: Double) {
        // Runs on the main dispatcher inside the fragment's lifecycle scope, so the update stops
        // once that lifecycle is destroyed.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            speechVolumeChanged(fragment, volume)
        }
    }
}
