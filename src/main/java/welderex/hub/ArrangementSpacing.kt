/*
 * Maps an arrangement to a spacing; getSpacing delegates to defaultSpacing, which returns 0.dp
 * whatever arrangement is passed.
 */
package welderex.hub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object ArrangementSpacing {
    fun getSpacing(
        vertical: Arrangement.HorizontalOrVertical
    ): Dp {
        return defaultSpacing(vertical = vertical)
    }

    fun defaultSpacing(
        vertical: Arrangement.HorizontalOrVertical
    ): Dp {
        return 0.dp
    }
}
