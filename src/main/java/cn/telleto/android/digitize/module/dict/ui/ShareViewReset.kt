/*
 * Clears the swipe container and puts the fragment's web view back as its only child.
 */
package cn.telleto.android.digitize.module.dict.ui

internal class ShareViewReset(private val fragment: WordPageFragment) : () -> Unit {
    override fun invoke() {
        fragment.swipeTarget.removeAllViews()
        fragment.swipeTarget.addView(fragment.webView)
    }
}
