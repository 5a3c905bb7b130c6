/*
 * Jumps the pager, without animation, to the page of the selected category; it does nothing when
 * no category is selected or the category is absent from the list.
 */
package welderex.hub

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollPagerToItem(
    selectedCategory: WordType?,
    activeSuggestionTypes: List<WordType>,
    pagerState: PagerState
) {
    selectedCategory ?: return
    val targetIndex = activeSuggestionTypes.indexOf(selectedCategory)
    if (targetIndex == -1) return
    // The scroll is skipped when the pager is already on that page.
    if (pagerState.currentPage != targetIndex) {
        pagerState.scrollToPage(targetIndex)
    }
}
