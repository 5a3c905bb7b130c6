/*
 * Extension functions on PointerInputScope that supply fixed defaults and wrap its Density
 * conversions under descriptive names. The extended touch padding is zero, and out-of-bounds
 * interception always reads false. The conversion helpers call the scope's own toPx, toDp, toSp,
 * roundToPx and size and rect converters, so their results follow the scope's density and font
 * scale.
 */
package welderex.hub

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit

// Default implementations of PointerInputScope and Density members

fun PointerInputScope.defaultExtendedTouchPadding(): Size = Size.Zero

fun PointerInputScope.defaultInterceptOutOfBoundsChildEvents(): Boolean =
    false

fun PointerInputScope.defaultSetInterceptOutOfBoundsChildEvents(intercept: Boolean) {}

fun PointerInputScope.touchPaddingOrDefault(): Size = defaultExtendedTouchPadding()

fun PointerInputScope.interceptsOutOfBoundsChildEvents(): Boolean = defaultInterceptOutOfBoundsChildEvents()

fun PointerInputScope.textUnitToRoundedPx(value: TextUnit): Int = value.roundToPx()

fun PointerInputScope.dpToRoundedPx(value: Dp): Int = value.roundToPx()

/**
 * Has no effect: it forwards to an empty function, so the value is discarded and
 * interceptsOutOfBoundsChildEvents still returns false.
 */
fun PointerInputScope.setInterceptsOutOfBoundsChildEvents(intercept: Boolean) {
    defaultSetInterceptOutOfBoundsChildEvents(intercept)
}

fun PointerInputScope.textUnitToDp(value: TextUnit): Dp = value.toDp()

fun PointerInputScope.pxToDp(value: Float): Dp = value.toDp()

fun PointerInputScope.pxToDp(value: Int): Dp = value.toDp()

fun PointerInputScope.sizeToDpSize(size: Size): DpSize = size.toDpSize()

fun PointerInputScope.textUnitToPx(value: TextUnit): Float = value.toPx()

fun PointerInputScope.dpToPx(value: Dp): Float = value.toPx()

fun PointerInputScope.dpRectToRect(rect: DpRect): Rect = rect.toRect()

fun PointerInputScope.dpSizeToSize(size: DpSize): Size = size.toSize()

fun PointerInputScope.dpToSp(value: Dp): TextUnit = value.toSp()

fun PointerInputScope.pxToSp(value: Float): TextUnit = value.toSp()

fun PointerInputScope.pxToSp(value: Int): TextUnit = value.toSp()
