/*
 * Click handler that starts the page animation in the given scope and returns immediately. The
 * target index is fixed when the handler is built.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToPageClick(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            animateToPage(pagerState, index)
        }
    }
}
