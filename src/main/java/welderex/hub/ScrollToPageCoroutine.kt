/*
 * Suspends until the pager's animated scroll to page finishes, then passes item to onScrolled.
 */
package welderex.hub

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPage(
    pagerState:PagerState,
    page:Int,
    item:WordType,
    onScrolled : ((WordType)->Unit)
){
    pagerState.animateScrollToPage(page)
    onScrolled(item)
}
