/*
 * Emits a drag Cancel linked to the given drag Start into the interaction source, and does nothing
 * when the source is null.
 */
package welderex.hub

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

class EmitDragCancelCoroutine(private val interactionSource: MutableInteractionSource?, private val dragStart: DragInteraction.Start
) {
    suspend fun emitDragCancel() {
        interactionSource?.emit(DragInteraction.Cancel(dragStart))
    }
}
