package welderex.hub

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource

/** Coroutine entry for a single DragInteraction Cancel emission. */
internal class DragCancelCoroutine(
    /** Target source; null skips emit. */
    private val source: MutableInteractionSource?,
    /** Drag start interaction the cancel interaction refers to. */
    private val start: DragInteraction.Start,
) {
    /** Emit a Cancel interaction referencing the start. */
    suspend operator fun invoke() {
        // Skip emit when no source is available.
        if (source == null) {
            // Nothing to emit to.
        } else {
            // The Cancel wraps the same Start instance, so collectors can match it to the drag
            // they are tracking.
            val cancelInteraction = DragInteraction.Cancel(start)
            // Suspends until the source's collectors accept the emission.
            source.emit(cancelInteraction)
        }
    }
}
