/*
 * Drives voice input for WordSearchPadFragment. Starting speech checks the network, then the
 * RECORD_AUDIO permission, and only then starts the recognizer with the fragment's speechListener.
 * Cancelling stops the fragment's voice input before cancelling the recognizer.
 */
package welderex.hub

import android.Manifest
import cn.telleto.android.digitize.module.dict.ui.WordSearchPadFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.lib.ai.ui.VoiceTouchingInputFragment

class WordSearchPadVoiceInputCallback(private val fragment: WordSearchPadFragment): VoiceTouchingInputFragment.SpeechCallback {
    override fun onStartSpeech(str: String) {
        with(fragment) {
            if (!WelderexAppRequestApi.isNetworkAvailable(AppBaseApplication.getInstance())) {
                // With no network, neither the permission check nor recognition runs.
                WelderexAppUiApi.showToast(R.string.no_network)
            } else {
                if (!(WelderexAppPermissionApi.isPermissionGranted(Manifest.permission.RECORD_AUDIO))) {
                    // Recognition is not started from this branch, since the callback passed with
                    // request code 1001 is empty.
                    WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(activity as AppDispatcherActivity,Manifest.permission.RECORD_AUDIO, 1001, {})
                } else {
                    WelderexAppSpeechApi.onSpeechRecognizerStart(activity as AppDispatcherActivity?,str, true,speechListener)
                }
            }
        }
    }

    override fun onCancelSpeech() {
        with(fragment) {
            stopVoiceInput()
            WelderexAppSpeechApi.onSpeechRecognizerCancle()
        }
    }
}
