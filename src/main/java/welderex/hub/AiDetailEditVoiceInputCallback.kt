/*
 * Voice-input listener for `AiDetailEditActivity`. Starting speech first requires a network;
 * without one, a toast is shown and nothing else happens. Recognition then starts straight away
 * with the activity's `speechCallback` if RECORD_AUDIO is granted. Otherwise the permission is
 * requested under code 1001 with `RecordAudioPermissionCallback`, and recognition is not started
 * in that branch. Cancel is passed straight to the speech API.
 */
package welderex.hub

import android.Manifest

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.lib.ai.ui.AiDetailEditActivity
import com.welderex.lib.ai.ui.VoiceTouchingInputFragment

internal class AiDetailEditVoiceInputCallback(private val activity: AiDetailEditActivity) :
    VoiceTouchingInputFragment.OnVoiceInputListener {

    /**
     * `s` is passed unchanged to the recognizer.
     */
    override fun onSpeechStart(s: String) {
        val activity = activity

        // Check for network availability
        if (!WelderexAppRequestApi.isNetworkAvailable(AppBaseApplication.getContext())) {
            WelderexAppUiApi.showToast(R.string.no_network)
            return
        }

        // Check for RECORD_AUDIO permission
        if (WelderexAppPermissionApi.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
            // Permission is already granted, start speech recognition
            WelderexAppSpeechApi.onSpeechRecognizerStart(activity, s, true, activity.speechCallback)
        } else {
            // Permission is not granted, request it
            WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                activity,
                Manifest.permission.RECORD_AUDIO,
                1001,
                RecordAudioPermissionCallback
            )
        }
    }

    override fun onSpeechCancel() {
        WelderexAppSpeechApi.onSpeechRecognizerCancle()
    }
}
