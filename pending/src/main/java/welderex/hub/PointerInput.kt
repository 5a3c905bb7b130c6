/*
 * Wraps AwaitPointerEventScope in free functions. Density and font-scale conversions forward to
 * DensityDefaults or FontScalingDefaults. The time-limited helpers form chains: awaitWithTimeLimit
 * calls withTimeLimit, which calls runWithTimeLimit, and the OrNull variants follow the same
 * chain. awaitPointerEventDefault resolves a default pass from a bit mask before awaiting the next
 * event.
 */
package welderex.hub

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.DpRect

/**
 * Ignores the scope and always returns Size.Zero; zeroSizeOf delegates here.
 */
fun zeroSize(scope: AwaitPointerEventScope): Size = Size.Zero

suspend fun <T> withTimeLimit(scope: AwaitPointerEventScope, timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T =
    runWithTimeLimit(scope, timeMillis, block)

suspend fun <T> withTimeLimitOrNull(scope: AwaitPointerEventScope, timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? =
    runWithTimeLimitOrNull(scope, timeMillis, block)

fun zeroSizeOf(scope: AwaitPointerEventScope): Size = zeroSize(scope)

fun roundToPx(scope: AwaitPointerEventScope, value: Long): Int = DensityDefaults.roundToPx(scope, value)

fun roundToPx(scope: AwaitPointerEventScope, value: Float): Int = DensityDefaults.roundToPx(scope, value)

/**
 * Unlike the Float and Int overloads, the Long overload goes through FontScalingDefaults rather
 * than DensityDefaults.
 */
fun toDp(scope: AwaitPointerEventScope, value: Long): Float = FontScalingDefaults.toDp(scope, value)

fun toDp(scope: AwaitPointerEventScope, value: Float): Float = DensityDefaults.toDp(scope, value)

fun toDp(scope: AwaitPointerEventScope, value: Int): Float = DensityDefaults.toDp(scope, value)

fun toDpSize(scope: AwaitPointerEventScope, value: Long): Long = DensityDefaults.toDpSize(scope, value)

fun toPx(scope: AwaitPointerEventScope, value: Long): Float = DensityDefaults.toPx(scope, value)

fun toPx(scope: AwaitPointerEventScope, value: Float): Float = DensityDefaults.toPx(scope, value)

fun toRect(scope: AwaitPointerEventScope, rect: DpRect): Rect = DensityDefaults.toRect(scope, rect)

fun toSize(scope: AwaitPointerEventScope, value: Long): Long = DensityDefaults.toSize(scope, value)

/**
 * Goes through FontScalingDefaults, while both toSp overloads below use DensityDefaults.
 */
fun dpToSp(scope: AwaitPointerEventScope, value: Float): Long = FontScalingDefaults.toSp(scope, value)

fun toSp(scope: AwaitPointerEventScope, value: Float): Long = DensityDefaults.toSp(scope, value)

fun toSp(scope: AwaitPointerEventScope, value: Int): Long = DensityDefaults.toSp(scope, value)

/**
 * Passes its arguments unchanged to withTimeLimit.
 */
suspend fun <T> awaitWithTimeLimit(scope: AwaitPointerEventScope, timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T =
    withTimeLimit(scope, timeMillis, block)

/**
 * Passes its arguments unchanged to withTimeLimitOrNull, so a null from the block comes back as
 * is.
 */
suspend fun <T> awaitWithTimeLimitOrNull(scope: AwaitPointerEventScope, timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? =
    withTimeLimitOrNull(scope, timeMillis, block)

// Bit 0 of mask marks the pass as omitted, in which case the main pass is used.
suspend fun awaitPointerEventDefault(scope: AwaitPointerEventScope, pass: PointerEventPass, mask: Int, marker: Any?): PointerEvent {
    // Any non-null marker is rejected before an event is awaited, so nothing is consumed from the
    // scope.
    if (marker != null) {
        throw UnsupportedOperationException("Super calls with default arguments not supported in this target, function: awaitPointerEvent")
    }
    // Only bit 0 is read: mask 1 or 3 waits on Main whatever pass was given, while mask 0 or 2
    // uses the given pass, for example Initial.
    return scope.awaitPointerEvent(if ((mask and 1) != 0) PointerEventPass.Main else pass)
}

// The time limit is not applied here; the block runs directly on the scope.
suspend fun <T> runWithTimeLimit(scope: AwaitPointerEventScope, timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T =
    scope.block()

// The time limit is not applied here; the block runs directly on the scope.
suspend fun <T> runWithTimeLimitOrNull(scope: AwaitPointerEventScope, timeMillis: Long, block: suspend AwaitPointerEventScope.() -> T): T? =
    scope.block()
