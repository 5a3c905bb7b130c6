/*
 * Holds one shared minimum size for touch targets in Compose.
 */
package welderex.hub

import androidx.compose.ui.unit.dp

object TouchTargetSizes {
    // 最小触控目标尺寸：48dp
    val minTouchTargetSize = 48.dp
}
