/*
 * Shows the voice input dialog on the activity. The fragment is created on first need, stored on
 * the activity and given a VoiceActivityCallback, and later calls reuse it. Nothing happens while
 * it is already added.
 */
package cn.telleto.android.digitize.module.dict.ui

import com.welderex.lib.ai.ui.VoiceTouchingInputFragment
import com.welderex.log.api.WelderexLogApi
import welderex.hub.VoiceActivityCallback

/**
 * JyccSuggestionActivity 创建/显示语音输入对话框
 */
class ShowVoiceFragmentAction(
    private val activity: JyccSuggestionActivity
) : () -> Unit {

    override fun invoke() {
        if (activity.voiceInputFragment?.isAdded != true) {
            if (activity.voiceInputFragment == null) {
                activity.voiceInputFragment = VoiceTouchingInputFragment(
                    null
                ).apply {
                    activityCallback = VoiceActivityCallback(this@ShowVoiceFragmentAction.activity)
                }
            }
            // Logging and showing run inside runCatching, so any exception thrown by show is
            // swallowed and the call returns quietly.
            runCatching {
                WelderexLogApi.error(activity.logTag(), "showVoiceFullscreenFragment")
                activity.voiceInputFragment?.show(
                    activity.supportFragmentManager,
                    "VoiceTouchingInputFragment"
                )
            }
        }
    }
}
