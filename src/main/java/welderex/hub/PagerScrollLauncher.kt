/*
 * Starts a coroutine in the given scope that animates the pager to a fixed page, so invoke returns
 * before the scroll ends.
 */
package welderex.hub

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerScrollLauncher(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            pagerState.animateScrollToPage(page)
        }
    }
}
