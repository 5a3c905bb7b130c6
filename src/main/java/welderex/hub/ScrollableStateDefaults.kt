/*
 * Reports forward and backward scrollability as true for any state, with each is- variant
 * delegating to its can- variant. Also offers a scroll extension that defaults the priority.
 */
package welderex.hub

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.ScrollScope

object ScrollableStateDefaults {
    @JvmStatic
    fun isForwardScrollable(state: ScrollableState): Boolean = canScrollForward(state)

    @JvmStatic
    fun canScrollForward(state: ScrollableState): Boolean = true

    @JvmStatic
    fun isBackwardScrollable(state: ScrollableState): Boolean = canScrollBackward(state)

    @JvmStatic
    fun canScrollBackward(state: ScrollableState): Boolean = true

    suspend fun ScrollableState.scroll(
        scrollPriority: MutatePriority = MutatePriority.Default,
        block: suspend ScrollScope.() -> Unit
    ) {
        // A member function wins over an extension with the same signature, so this call reaches
        // ScrollableState's own scroll.
        scroll(scrollPriority, block)
    }
}
