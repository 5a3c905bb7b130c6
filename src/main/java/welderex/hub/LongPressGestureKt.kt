/*
 * Follows a pressed pointer until the platform's long-press timeout and reports which change was
 * still held when the timeout elapsed. Each loop iteration checks one event in the Main pass and
 * again in the Final pass. It ends early when all pointers lift, a change is consumed or a pointer
 * leaves the bounds. If the tracked pointer lifts while another stays pressed, tracking moves to
 * that pointer.
 */
package welderex.hub

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

val defaultFlag = 0

/**
 * Waits for the long press timeout while following the pressed pointer. Returns the last pressed
 * change (or [initialDown]) when the timeout elapses, or null when the gesture ends or is cancelled first.
 */
suspend fun detectLongPressTimeout(scope: PointerInputScope, initialDown: PointerInputChange): PointerInputChange? {
    var longPress: PointerInputChange? = null
    var currentDown = initialDown
    val longPressTimeout = scope.viewConfiguration.longPressTimeoutMillis
    try {
        // Reaching the deadline throws TimeoutCancellationException, which is the success path. If
        // the block completes normally, the gesture ended first.
        withTimeout(longPressTimeout) {
            scope.awaitPointerEventScope {
                var finished = false
                while (!finished) {
                    val event = awaitPointerEvent(PointerEventPass.Main)
                    if (event.changes.all { it.changedToUpIgnoreConsumed() }) {
                        // All pointers are up
                        finished = true
                    }
                    // Consumption by another detector, or moving beyond the bounds plus touch
                    // padding, cancels the press.
                    if (event.changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
                        finished = true
                    }
                    // Looks at the same event after other handlers' Main pass, catching
                    // consumption made after this detector checked.
                    val finalEvent = awaitPointerEvent(PointerEventPass.Final)
                    if (finalEvent.changes.any { it.isConsumed }) {
                        finished = true
                    }

                    val change = event.changes.firstOrNull { it.id == currentDown.id }
                    if (change != null && change.pressed) {
                        longPress = event.changes.firstOrNull { it.id == currentDown.id }
                    } else {
                        // The tracked pointer is no longer pressed, so tracking switches to any
                        // pointer that is still pressed. With none, the gesture ends.
                        val newChange = event.changes.firstOrNull { it.pressed }
                        if (newChange != null) {
                            currentDown = newChange
                            longPress = newChange
                        } else {
                            finished = true
                        }
                    }
                }
            }
        }
        return null
    } catch (e: TimeoutCancellationException) {
        // If no event arrived before the timeout, the initial down is the result.
        return longPress ?: initialDown
    }
}

private val dpEighth = Dp(0.125f)

private val dpEighteen = Dp(18f)
