/*
 * Returns a drag-start callback that ignores the offset and reports DragEventType.START to the
 * drag state.
 */
package welderex.hub

import androidx.compose.ui.geometry.Offset

private fun SwipeStartLambda(
    dragState: AppUtils2
): (Offset) -> Unit {
    return { dragState.handleEvent(DragEventType.START) }
}
