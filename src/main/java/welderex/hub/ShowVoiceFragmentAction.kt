/*
 * Shows the voice touch-input fragment over WordSearchActivity when it isn't already added. If
 * none exists, it creates one with a WordSearchVoiceCallback and stores it on the activity, so
 * later calls reuse it.
 */
package welderex.hub

import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import com.welderex.lib.ai.ui.VoiceTouchingInputFragment
import com.welderex.log.api.WelderexLogApi

class ShowVoiceFragmentAction(val activity: WordSearchActivity): () -> Unit {
    override fun invoke() {
        val fragment = activity.touchingInputFragment
        if (fragment == null || !fragment.isAdded) {
            // The empty let keeps an existing instance, and the run branch creates one only when
            // the field is null.
            activity.touchingInputFragment?.let {
            } ?: kotlin.run {
                activity.touchingInputFragment =
                    VoiceTouchingInputFragment(null)
                        .apply {
                            this.callback = WordSearchVoiceCallback(this@ShowVoiceFragmentAction.activity)
                        }
            }
            // Any exception from logging or showing is caught and dropped, so a failed show is
            // silent.
            runCatching {
                WelderexLogApi.error(activity.logTag(), "showVoiceFullscreenFragment")

                activity.apply {
                    touchingInputFragment?.show(activity.supportFragmentManager,
                        "VoiceTouchingInputFragment")
                }
            }
        }
    }
}
