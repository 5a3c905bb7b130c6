package welderex.hub

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState

/**
 * Scrolls the list so the selected item stays centered within [categoryListState].
 */
suspend fun ScrollListToPage(
    activeSuggestionTypes: List<WordType>,
    pagerState: PagerState,
    categoryListState: LazyListState
) {
    if (activeSuggestionTypes.isEmpty()) return
    // The pager can briefly hold more pages than the list has, so the index is clamped.
    val selectedIndex = pagerState.currentPage
        .coerceIn(0, activeSuggestionTypes.lastIndex)
    val layoutInfo = categoryListState.layoutInfo
    val visibleItem = layoutInfo.visibleItemsInfo
        .firstOrNull { it.index == selectedIndex }

    if (visibleItem != null) {
        // Scroll the list so the item is centered within the viewport.
        val viewportCenter = layoutInfo.viewportEndOffset / 2
        val itemCenter = visibleItem.size / 2
        // A negative offset moves the item start past the viewport start. For example, a 1000px
        // viewport and a 200px item give -400, which centers the item.
        val offset = -(viewportCenter - itemCenter)
        categoryListState.animateScrollToItem(
            index = selectedIndex,
            scrollOffset = offset
        )
    } else {
        // Item not visible (offscreen)
        categoryListState.animateScrollToItem(selectedIndex)
    }
}
