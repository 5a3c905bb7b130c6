/*
 * Shows the fullscreen voice input fragment unless it is already added. On first use it creates
 * the fragment with a VoiceInputListener tied to the navigation fragment and stores it on that
 * fragment, so later calls reuse the same instance. It is shown through the child fragment
 * manager.
 */
package cn.telleto.android.digitize.module.home.fragment

import com.welderex.lib.ai.ui.VoiceTouchingInputFragment
import com.welderex.log.api.WelderexLogApi

import welderex.hub.VoiceInputListener

internal class VoiceInputFragmentShower(private val fragment: HomeMainNavigationFragment) : () -> Unit {
    override fun invoke() {
        if (this.fragment.voiceInputFragment?.isAdded != true) {
            if (this.fragment.voiceInputFragment == null) {
                this.fragment.voiceInputFragment = VoiceTouchingInputFragment(null).apply {
                    this.voiceInputListener = VoiceInputListener(this@VoiceInputFragmentShower.fragment)
                }
            }
            // runCatching catches any Throwable thrown while logging or showing, such as a
            // fragment state error, so none reaches the caller.
            kotlin.runCatching {
                WelderexLogApi.run { error(fragment.logTag, "showVoiceFullscreenFragment") }
                this.fragment.voiceInputFragment?.run {
                    show(this@VoiceInputFragmentShower.fragment.childFragmentManager, "VoiceTouchingInputFragment")
                }
            }
        }
    }
}
