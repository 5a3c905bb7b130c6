/*
 * Tracks the drag of a single pointer, passing each move and its position change to onDrag and
 * consuming it. When drag reports success, the up changes of the final event are consumed too, and
 * then onDragSuccess runs. Otherwise onDragCancel runs. detectDrag is an extension on
 * AwaitPointerEventScope, so it must be called from inside that scope.
 */
package welderex.hub

import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.positionChange

class PointerDragDetector(
    private val pointerId: PointerId,
    private val onDragSuccess: () -> Unit,
    private val onDragCancel: () -> Unit,
    private val onDrag: (PointerInputChange, Offset) -> Unit
) {
    suspend fun AwaitPointerEventScope.detectDrag() {
        val success = this.drag(pointerId) {
            onDrag(it, it.positionChange())
            it.consume()
        }
        /* 拖拽结束后需要进一步进行处理 */
        if (success) {
            currentEvent.changes.forEach {
                if (it.changedToUp()) {
                    it.consume()
                }
            }
            onDragSuccess()
        } else {
            onDragCancel()
        }
    }
}
