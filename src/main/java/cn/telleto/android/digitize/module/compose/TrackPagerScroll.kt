/*
 * Runs until the pointer-input coroutine is cancelled and writes its result into a flag shared
 * with the caller.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToDown
import kotlin.math.abs

// Re-enables pager scrolling on each press and disables it once a drag turns mostly vertical
internal suspend fun PointerInputScope.trackPagerScroll(
    isPagerScrollEnabled: MutableState<Boolean>
) {
    awaitPointerEventScope {
        while (true) {
            // The Initial pass sees each event before descendants handle it, so the flag is
            // updated before they react to the same move.
            val event = awaitPointerEvent(PointerEventPass.Initial)
            // Only the first pointer change is examined, and events with no changes are skipped.
            val pointer = event.changes.firstOrNull() ?: continue
            if (pointer.changedToDown()) {
                isPagerScrollEnabled.value = true
            }
            if (pointer.pressed && isPagerScrollEnabled.value) {
                val dragDelta = pointer.position - pointer.previousPosition
                // Vertical movement must exceed horizontal movement by more than 2 px in a single
                // event; a delta of (1, 4) disables scrolling, while (3, 4) does not. Once
                // disabled, scrolling stays off until the next press.
                if (abs(dragDelta.y) > abs(dragDelta.x) + 2f) {
                    isPagerScrollEnabled.value = false
                }
            }
        }
    }
}
