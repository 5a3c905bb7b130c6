/*
 * Scrolls a lazy list of tab labels so that the label for the pager's current page comes into
 * view, centred when that label is already laid out.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import cn.telleto.android.digitize.module.base.AppWordListType

private suspend fun scrollLazyListToPage(
    tabs: List<AppWordListType>,
    pagerState: PagerState,
    lazyListState: LazyListState
) {
    if (tabs.isEmpty()) {
        return
    }
    // An out-of-range page is clamped into the tab range; for example, page 5 with 3 tabs scrolls
    // to index 2.
    val page = pagerState.currentPage.coerceIn(0, tabs.lastIndex)
    val layoutInfo = lazyListState.layoutInfo
    val pageInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == page }
    if (pageInfo != null) {
        // With a viewport ending at 400 and an item 100 wide, centerOffset is 150, and a scroll
        // offset of -150 places the item's start 150 in, centring it.
        val viewportCenter = layoutInfo.viewportEndOffset / 2
        val itemCenter = pageInfo.size / 2
        val centerOffset = viewportCenter - itemCenter
        lazyListState.animateScrollToItem(
            index = page,
            scrollOffset = -centerOffset
        )
    } else {
        // A label that is not visible has no known size, so it is only brought to the start of the
        // list.
        lazyListState.animateScrollToItem(
            index = page
        )
    }
}
