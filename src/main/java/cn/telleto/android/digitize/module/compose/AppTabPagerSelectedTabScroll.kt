/*
 * Jumps the pager, without animation, to the page of the selected tab, and does nothing when no
 * tab is selected, the tab is not in the list, or the pager is already on that page.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.pager.PagerState
import cn.telleto.android.digitize.module.base.AppWordListType

private suspend fun scrollToSelectedTab(
    selectedTab: AppWordListType?,
    tabs: List<AppWordListType>,
    pagerState: PagerState
) {
    selectedTab ?: return
    val index = tabs.indexOf(selectedTab)
    if (index != -1 && pagerState.currentPage != index) {
        pagerState.scrollToPage(index)
    }
}
