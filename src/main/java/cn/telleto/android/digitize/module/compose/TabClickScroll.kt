/*
 * Jumps the pager to the clicked tab's page, then reports both the old and the new tab to the
 * callback.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.pager.PagerState
import cn.telleto.android.digitize.module.base.AppWordListType

suspend fun scrollAndSelectTab(
    tabs: List<AppWordListType>,
    pagerState: PagerState,
    index: Int,
    onTabClick: (AppWordListType?, AppWordListType) -> Unit,
    tab: AppWordListType
) {
    // This is read before scrolling so that the callback gets the tab being left; it is null when
    // currentPage is outside tabs.
    val previousTab = tabs.getOrNull(pagerState.currentPage)
    pagerState.scrollToPage(index, 0f)
    onTabClick.invoke(previousTab, tab)
}
