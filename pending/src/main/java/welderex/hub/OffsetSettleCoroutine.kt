/*
 * Animates a reorderable item toward the centre of its bounds, taking the stored offset minus the
 * controller's offset source and adding half the stored size.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

internal class OffsetSettleCoroutine(
    private val controller: ReorderableItemScope,
    private val offset: MutableState<Offset>,
    private val size: MutableState<IntSize>
) {
    suspend fun settle() {
        val adjusted = offset.value - controller.offsetSource()
        // E.g. an adjusted offset of (10, 20) with size 100x40 targets (60, 40).
        val targetOffset = Offset(
            adjusted.x + size.value.width / 2f,
            adjusted.y + size.value.height / 2f
        )
        controller.state.animateTo(controller.key, targetOffset)
    }
}
