/*
 * Suspends while the pager animates its scroll to the given page index.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.pager.PagerState

suspend fun animateToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
