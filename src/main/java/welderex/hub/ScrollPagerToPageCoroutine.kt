/*
 * Suspends until the pager's animated scroll to targetPage ends, with page offset fraction 0.
 */
package welderex.hub

import androidx.compose.foundation.pager.PagerState

/**
 * Animates [pagerState] to [targetPage].
 */
public suspend fun scrollPagerToPage(
    pagerState: PagerState,
    targetPage: Int,
) {
    pagerState.animateScrollToPage(page = targetPage, pageOffsetFraction = 0f)
}
