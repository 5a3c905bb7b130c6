/*
 * Handles the voice input panel's start and cancel events for the home navigation fragment.
 * Starting first needs a network connection, and shows the no-network toast otherwise. If
 * RECORD_AUDIO is already granted, it starts speech recognition with the fragment's
 * speechRecognizerListener. If not, it asks for the permission with request code 1001 and an empty
 * callback, so recognition does not start on that call. Cancel dismisses the fragment's loading
 * state, then cancels the recognizer.
 */
package welderex.hub

import android.Manifest
import cn.telleto.android.digitize.module.home.fragment.HomeMainNavigationFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.lib.ai.ui.VoiceTouchingInputFragment

class VoiceInputListener(private val fragment: HomeMainNavigationFragment) : VoiceTouchingInputFragment.SpeechInputListener {
    override fun onStartSpeech(param: String) {
        with(fragment) {
            if (!WelderexAppRequestApi.isNetworkAvailable(AppBaseApplication.instance)) {
                WelderexAppUiApi.showToast(R.string.no_network)
            } else {
                if (WelderexAppPermissionApi.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
                    WelderexAppSpeechApi.onSpeechRecognizerStart(
                        activity as AppDispatcherActivity?, param, true, speechRecognizerListener
                    )
                } else {
                    WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                        activity as AppDispatcherActivity,
                        Manifest.permission.RECORD_AUDIO,
                        1001, {}
                    )
                }
            }
        }
    }

    override fun onCancelSpeech() {
        with(fragment) {
            dismissLoading()
            WelderexAppSpeechApi.onSpeechRecognizerCancle()
        }
    }
}
