/*
 * Bridges speech-input and keyboard events to JyccSuggestionActivity. Voice input starts only with
 * a network connection and the RECORD_AUDIO permission. Without the permission, the activity asks
 * for it under request code 1001 and handles the outcome in voicePermissionCallback. Cancelling
 * dismisses the activity's dialog and stops the recognizer, and keyboard visibility changes run as
 * a coroutine on the activity.
 */
package cn.telleto.android.digitize.module.dict.ui

import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseApplication
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.SpeechRecognitionListener
import welderex.hub.ScrollHelper
import kotlinx.coroutines.launch

class SuggestionInputListener(private val activity: JyccSuggestionActivity) : ScrollHelper, SpeechRecognitionListener {
    override fun onVoiceCancel() {
        val b: AppBaseActivity = activity
        b.dismissDialog()
        WelderexAppSpeechApi.onSpeechRecognizerCancle()
    }

    override fun onVoiceInput(s: String) {
        val b: JyccSuggestionActivity = activity
        // The network check comes first, so users without a connection get a toast and are never
        // asked for the microphone permission.
        if (!WelderexAppRequestApi.isNetworkAvailable(AppBaseApplication.getContext())) {
            WelderexAppUiApi.showToast(R.string.no_network)
        } else if (WelderexAppPermissionApi.isPermissionGranted("android.permission.RECORD_AUDIO")) {
            // Recognition results are delivered to the activity's searchListener.
            WelderexAppSpeechApi.onSpeechRecognizerStart(b, s, true, b.searchListener)
        } else {
            WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(b, "android.permission.RECORD_AUDIO", 1001, b.voicePermissionCallback)
        }
    }

    override fun visibleKeyBoard(z: Boolean) {
        val b: JyccSuggestionActivity = activity
        // The visibility change is not applied here; it is handed to visibleKeyBoardBlock inside a
        // coroutine launched on the activity.
        b.launch(block = b.visibleKeyBoardBlock(z))
    }
}
