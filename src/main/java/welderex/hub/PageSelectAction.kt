/*
 * Passes the tapped page to the callback, then jumps the pager to that page without animation,
 * launched in the given scope.
 */
package welderex.hub

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageSelectAction(val onPageSelected: (Int) -> Unit,val page:Int,val scope:CoroutineScope,val pagerState:PagerState) :
    () -> Unit {
    override fun invoke() {
        val currentPage = page
        onPageSelected(currentPage)
        scope.launch {
            pagerState.scrollToPage(currentPage)
        }
    }
}
