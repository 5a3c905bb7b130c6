/*
 * Shows or hides the reader's top bar with an animated transition, but only while the Flutter
 * fragment is visible.
 */
package cn.telleto.android.digitize.module.reader.ui

import androidx.core.view.isVisible
import androidx.transition.TransitionManager

/**
 * BookReaderFlutterActivity 切换顶部栏显示
 */
class TopbarVisibilityHandler(
        private val readerFragment: BookReaderFlutterFragment, private val readerActivity: BookReaderFlutterActivity,
) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        if (readerFragment.isVisible) {
            // Starting the delayed transition before the visibility change lets the transition
            // animate that change within the reader root.
            TransitionManager.beginDelayedTransition(readerActivity.binding.flReadRoot)
            readerActivity.binding.flReadTopbar.isVisible = visible
        }
    }
}
