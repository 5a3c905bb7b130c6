/*
 * Supplies the press-to-drag modifier for one keyed item of a reorderable lazy grid. Inside
 * composed, the item's laid-out offset and size live in remembered state that PositionTracker
 * writes and DragGestureHandler reads when a drag starts. The start, drag and stop handlers are
 * then passed to DraggableNodeFactory, which is composed onto the position-tracking modifier.
 */
package welderex.hub

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntSize

internal class ReorderableItemScope constructor(val state: BaseLazyGridState<*>, val key: Any, val offsetSource: () -> Offset) : PressableModifierProvider {
    override fun Modifier.pressableModifier(enabled: Boolean, interactionSource: MutableInteractionSource?, onDragStarted: (startedPosition: Offset) -> Unit, onDragStopped: () -> Unit): Modifier {
        return composed {
            // Stays at zero until the first global layout pass reports the item's position.
            val offset = remember { mutableStateOf(Offset.Zero) }
            val size = remember { mutableStateOf(IntSize.Zero) }
            val scope = rememberCoroutineScope()

            val position = onGloballyPositioned(remember(offset, size) { PositionTracker(offset, size) })

            val currentState = state
            // Dragging is allowed for the dragged item itself, or while nothing is dragged
            val isAllowed = enabled && (derivedStateOf(ValueEqualityProvider(currentState, key)).value || !currentState.isScrolling.value)

            // Not remembered, so a new handler is built on every recomposition; it reads the
            // current offset and size states.
            val dragHandler = DragGestureHandler(scope, onDragStarted, this@ReorderableItemScope, offset, size)

            val resetSelectionAction = remember(this@ReorderableItemScope, onDragStopped) { ResetSelectionAction(this@ReorderableItemScope, onDragStopped) }
            val dragDropPressEventHandler = remember(this@ReorderableItemScope) { ReorderDragHandler(this@ReorderableItemScope) }

            // Building on position keeps the offset and size tracking in the same modifier chain
            // as the drag node.
            position.composed(
                factory = DraggableNodeFactory(
                    state = currentState,
                    enabled = isAllowed,
                    onDragStopped = resetSelectionAction,
                    interactionSource = interactionSource,
                    onDrag = dragDropPressEventHandler,
                    onDragStarted = dragHandler
                )
            )
        }
    }
}
