/*
 * Handles voice input events for the word search screen. Starting speech first checks the network
 * and shows a no-network toast when offline. It then starts recognition with the activity's speech
 * listener if RECORD_AUDIO is granted, and otherwise requests that permission. Cancelling stops
 * the activity's voice input and then the recognizer.
 */
package welderex.hub

import android.Manifest

import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.lib.ai.ui.VoiceTouchingInputFragment

class WordSearchVoiceCallback(val activity: WordSearchActivity) : VoiceTouchingInputFragment.VoiceInputListener {

    override fun onStartSpeech(text: String) {
        if (!WelderexAppRequestApi.isNetworkAvailable(AppBaseApplication.getInstance())) {
            WelderexAppUiApi.showToast(R.string.no_network)
            return
        }

        if (WelderexAppPermissionApi.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
            WelderexAppSpeechApi.onSpeechRecognizerStart(
                activity,
                text,
                true,
                activity.speechListener
            )
        } else {
            // The request uses code 1001 and an empty callback, so this call itself starts no
            // recognition after the permission is granted.
            WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                activity,
                Manifest.permission.RECORD_AUDIO,
                1001,
                {}
            )
        }
    }

    override fun onCancelSpeech() {
        activity.cancelVoiceInput()
        WelderexAppSpeechApi.onSpeechRecognizerCancle()
    }
}
