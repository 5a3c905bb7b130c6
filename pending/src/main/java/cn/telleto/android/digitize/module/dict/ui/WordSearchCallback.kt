/*
 * Connects WordSearchActivity to keyboard-visibility and voice-input events. Keyboard changes are
 * applied in a coroutine launched in the activity's scope. Voice input checks the network and the
 * record-audio permission, then passes the activity's translationFragment to the speech API as the
 * result listener. Cancelling runs the activity's hook before the recognizer is cancelled.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.Manifest

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppPermissionApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi

import welderex.hub.AppContext
import welderex.hub.OnKeyboardVisibleListener
import welderex.hub.VoiceInputCallback

import kotlinx.coroutines.launch

// WordSearchActivity 的键盘显示和语音输入回调
class WordSearchCallback(val activity: WordSearchActivity) : OnKeyboardVisibleListener, VoiceInputCallback {

    override fun visibleKeyBoard(visible: Boolean) {
        activity.launch {
            activity.updateKeyboardVisible(visible)
        }
    }

    override fun startVoiceInput(referrer: String?) {

        if (!WelderexAppRequestApi.isNetworkAvailable(AppContext.getContext())) {
            WelderexAppUiApi.showToast(R.string.no_network)
            return
        }
        // 语音录入
        if (WelderexAppPermissionApi.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
            WelderexAppSpeechApi.onSpeechRecognizerStart(
                activity,
                referrer,
                true,
                activity.translationFragment
            )

            // 权限
        } else
            WelderexAppPermissionApi.doSomethingWithCheckPermissionInActivity(
                activity,
                Manifest.permission.RECORD_AUDIO,
                1001,
                {}
            )
    }

    // 取消语音识别
    override fun cancelVoiceInput() {
        activity.onSpeechRecognizerStartRecord()
        WelderexAppSpeechApi.onSpeechRecognizerCancle()
    }
}
