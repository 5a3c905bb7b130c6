/*
 * Shows or hides the reader top bar with an animated layout change, but only while the fragment is
 * visible.
 */
package cn.telleto.android.digitize.module.home.ui

import android.view.View
import androidx.transition.TransitionManager
import cn.telleto.android.digitize.module.home.fragment.ReadFlutterFragment

class TopbarVisibilityToggle(
    private val fragment: ReadFlutterFragment,
    private val activity: ReadFlutterModuleActivity
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (fragment.isVisible) {
            // This must run before the visibility change so that the transition records the old
            // layout of flReadRoot and animates to the new one.
            TransitionManager.beginDelayedTransition(activity.binding.flReadRoot)
            activity.binding.flReadTopbar.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
