/*
 * Serves as the body of a Compose DisposableEffect. Each call ignores the effect scope and returns
 * a DragEffectDisposable built from the interaction source, the dragging and drag-start states,
 * the onDispose callback and the coroutine scope. That returned result decides what runs when the
 * effect is disposed.
 */
package welderex.hub

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class DragStateDisposable(
    private val interactionSource: MutableInteractionSource,
    private val draggingState: MutableState<Boolean>,
    private val dragStartState: MutableState<DragInteraction.Start?>,
    private val onDispose: () -> Unit,
    private val scope: CoroutineScope
) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val result: DisposableEffectResult =
            DragEffectDisposable(
                interactionSource, draggingState, dragStartState, onDispose,
                scope
            )
        return result
    }
}
