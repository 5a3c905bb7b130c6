/*
 * Extension on WordPageFragment that switches vertical scrolling on or off. It limits the swipe
 * layout's refresh and load-more to when a neighbour word exists, and saves the web view's scroll
 * offset when scrolling is turned off.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import welderex.hub.ViewUtils2

internal fun WordPageFragment.applyCanVerticalScroll(
    canVerticalScroll: Boolean,
) {
    this.verticalScrollEnabled = canVerticalScroll
    if (this.selectedWord != null || this.lastWord != null) {
        if (canVerticalScroll) {
            val maskView: View = requireView().findViewById(R.id.mask_recycle_view_word_indicator)
            // Swiping is re-enabled only while the indicator mask view is not visible.
            val indicatorListEnabled = !ViewUtils2.isVisible(maskView)
            swipeLayout.setLoadMoreEnabled(indicatorListEnabled)
            swipeLayout.setRefreshEnabled(indicatorListEnabled)
        } else {
            swipeLayout.setLoadMoreEnabled(false)
            swipeLayout.setRefreshEnabled(false)
        }
    }

    if (!canVerticalScroll) {
        this.scrollY = this.webView?.scrollY ?: 0
    }
}
