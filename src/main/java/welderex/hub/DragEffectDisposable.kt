package welderex.hub

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Ends a drag that is still running when its effect leaves composition: the pending start is
 * cancelled on [interactionSource], the dragging flag cleared, and [onDispose] told.
 */
class DragEffectDisposable(
    private val interactionSource: MutableInteractionSource,
    private val draggingState: MutableState<Boolean>,
    private val dragStartState: MutableState<DragInteraction.Start?>,
    private val onDispose: () -> Unit,
    private val scope: CoroutineScope
) : DisposableEffectResult {
    override fun dispose() {
        dragStartState.value?.let { start ->
            scope.launch { interactionSource.emit(DragInteraction.Cancel(start)) }
        }
        dragStartState.value = null
        draggingState.value = false
        onDispose()
    }
}
