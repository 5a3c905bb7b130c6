/*
 * Suspends on the grid controller's forward auto-scroll.
 */
package welderex.hub

class ForwardNavigationCoroutine(
    private val controller: BaseLazyGridState<Any>
) {
    suspend fun navigate() {
        controller.autoScroll(AutoScrollController.Direction.FORWARD)
    }
}
