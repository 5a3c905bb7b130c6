/*
 * Holds a target offset so a coroutine can animate the holder's scroll state to it.
 */
package welderex.hub

class ScrollToPositionAction(
    private val scrollStateHolder: ScrollStateHolder,
    private val position: Int,
) {
    suspend fun scrollToPosition() {
        // Suspends until the tween animation ends or is cancelled.
        scrollStateHolder.scrollState.animateScrollTo(position, ScrollAnimationSpecs.tweenSpec)
    }
}
