/*
 * Puts the fragment's webView into the swipe_target FrameLayout, clearing all its children first
 * so the web view is its only child.
 */
package welderex.hub

import android.widget.FrameLayout
import cn.telleto.android.digitize.module.dict.ui.WordPageFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class AddWebViewToSwipeTarget(private val fragment: WordPageFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            requireView().findViewById<FrameLayout>(R.id.swipe_target).removeAllViews()
            requireView().findViewById<FrameLayout>(R.id.swipe_target).addView(webView)
        }
    }
}
