/*
 * Launches a coroutine in scope that animates the pager to page and then reports item.
 */
package welderex.hub

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 用户点击后滚动平移页面
 */
class PagerScrollAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val page: Int,
    private val onPageSelected: (WordType) -> Unit,
    private val item: WordType,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // This suspends until the animation ends, so onPageSelected runs only after the scroll
            // finishes.
            pagerState.animateScrollToPage(page)
            onPageSelected(item)
        }
    }
}
