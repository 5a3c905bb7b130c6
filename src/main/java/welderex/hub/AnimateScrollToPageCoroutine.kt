/*
 * Suspends while the pager animates a scroll to page i.
 */
package welderex.hub

import androidx.compose.foundation.pager.PagerState

suspend fun AnimateScrollToPageCoroutine(state: PagerState, i: Int) {
    state.animateScrollToPage(i)
}
