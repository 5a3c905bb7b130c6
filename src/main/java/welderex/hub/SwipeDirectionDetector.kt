/*
 * Watches pointer events in the Initial pass, before child handlers see them, and clears a shared
 * drag flag once a pressed pointer moves more vertically than horizontally. Each new press sets
 * the flag again, so the decision is made afresh for every gesture.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToDown
import kotlin.math.abs

/**
 * 识别是否为水平滑动事件
 */
suspend fun AwaitPointerEventScope.SwipeDirectionDetector(isDragEnabled: MutableState<Boolean>) {
    // The loop never returns and runs until the enclosing pointer-input coroutine is cancelled.
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        val change = event.changes.firstOrNull() ?: continue
        if (change.changedToDown()) {
            isDragEnabled.value = true
        }
        if (change.pressed && isDragEnabled.value) {
            val dragDistance = change.position - change.previousPosition
            // The +2 margin keeps near-diagonal moves horizontal: with dx=3 and dy=4, 4 is not
            // above 5, so dragging stays enabled.
            if (abs(dragDistance.y) > abs(dragDistance.x) + 2) {
                isDragEnabled.value = false
            }
        }
    }
}
