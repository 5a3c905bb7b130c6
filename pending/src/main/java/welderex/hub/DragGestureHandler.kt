/*
 * Serves as a drag-start callback: on each call it launches, in scope, an OffsetSettleCoroutine
 * built from the shared gesture, offset and size states and runs its settle(), then hands the
 * start offset to onDragStart.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DragGestureHandler(
    private val scope: CoroutineScope,
    private val onDragStart: (Offset) -> Unit,
    private val gestureState: ReorderableItemScope,
    private val offsetState: MutableState<Offset>,
    private val sizeState: MutableState<IntSize>,
) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        scope.launch {
            OffsetSettleCoroutine(
                gestureState,
                offsetState,
                sizeState
            ).settle()
        }
        onDragStart.invoke(p1)
    }
}
