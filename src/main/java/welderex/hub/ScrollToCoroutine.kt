/*
 * Suspending block that animates the holder's scroll state to position with the shared tween spec,
 * and suspends until the animation is done.
 */
package welderex.hub

import kotlinx.coroutines.CoroutineScope

class ScrollToCoroutine(
    val scrollHolder: ScrollSyncState,
    val position: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit =
        scrollHolder.scrollState.animateScrollTo(position, ScrollAnimations.tweenSpec)
}
