/*
 * Returns 5% of the grid viewport along its scroll axis, for example 100f for a vertical grid 2000
 * pixels tall.
 */
package welderex.hub

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.grid.LazyGridState

internal class GridScrollDistance constructor(private val gridState: LazyGridState) : Function0<Float> {
    override operator fun invoke(): Float {
        val info = gridState.layoutInfo
        val dimension = when (info.orientation) {
            Orientation.Vertical -> info.viewportSize.height
            Orientation.Horizontal -> info.viewportSize.width
        }
        return dimension * 0.05f
    }
}
