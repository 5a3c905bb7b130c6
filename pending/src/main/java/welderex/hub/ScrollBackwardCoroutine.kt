/*
 * Hands backward scrolling of the held grid state to BaseLazyGridState.scroll.
 */
package welderex.hub

class ScrollBackwardCoroutine(
    private val state: BaseLazyGridState<Any>
) {
    suspend fun scrollBackward() {
        BaseLazyGridState.scroll(state, AutoScrollController.Direction.BACKWARD)
    }
}
