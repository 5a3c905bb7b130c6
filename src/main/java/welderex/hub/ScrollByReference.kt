/*
 * Adapts a scroll scope's scrollBy into a function from requested distance to consumed distance.
 */
package welderex.hub

import androidx.compose.foundation.gestures.ScrollScope

class ScrollByReference(private val scrollScope: ScrollScope) : (Float) -> Float {
    override fun invoke(distance: Float): Float {
        return scrollScope.scrollBy(distance)
    }
}
