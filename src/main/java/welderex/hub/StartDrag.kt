package welderex.hub

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

/**
 * Drag-start event for one pointer; the offset is optional.
 */
data class StartDrag(
    val id: PointerId,
    val offset: Offset? = null,
)
