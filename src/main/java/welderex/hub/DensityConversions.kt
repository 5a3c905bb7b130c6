/*
 * Density extensions that convert between pixels and dp, sp and text units, for single values,
 * sizes and rectangles. Every conversion uses the receiver's density. Size converters keep the
 * Unspecified sentinel instead of converting it.
 */
package welderex.hub

import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import kotlin.math.roundToInt

/**
 *
 * 转换[TextUnit]为[Px][Int]值，通过四舍五入的方式。
 */
@Stable
fun Density.roundedPx(value: TextUnit): Int =
    value.toPx().roundToInt()

/**
 *
 * 转换[Dp]为[Px][Int]值，通过四舍五入的方式。
 */
@Stable
fun Density.roundedPx(value: Dp): Int {
    val pxValue = value.toPx()
    return when {
        // Infinite pixels map to Int.MAX_VALUE explicitly. Finite values are rounded: at density
        // 2, 1.3dp gives 2.6px, which becomes 3.
        pxValue.isInfinite() -> Int.MAX_VALUE
        else -> pxValue.roundToInt()
    }
}

/**
 * 转换[Px][Float]为[Dp][Float]值。
 */
@Stable
fun Density.dp(px: Float): Float = Dp(px / density).value

/**
 * 转换[Px][Int]为[Dp][Float]值。
 */
@Stable
fun Density.dp(px: Int): Float = Dp(px / density).value

/**
 * 转换[Size]为对应的[DpSize]值。
 */
@Stable
fun Density.dpSize(pxSize: Size): DpSize {
    // The Unspecified check comes first so the sentinel maps to DpSize.Unspecified rather than to
    // converted width and height.
    return if (pxSize == Size.Unspecified) {
        DpSize.Unspecified
    } else {
        DpSize(pxSize.width.toDp(), pxSize.height.toDp())
    }
}

/**
 * 将[Sp]转换为[Px][Float]值。
 */
@Stable
fun Density.px(sp: TextUnit): Float = when (sp.type) {
    // Sp goes to dp and then to px using the density's font scale; any other unit type throws.
    TextUnitType.Sp -> with(sp.toDp()) { toPx() }
    else -> throw IllegalStateException("Only Sp can convert to Px")
}

/**
 * 将[Dp]转换为[Px][Float]值。
 */
@Stable
fun Density.px(dp: Dp): Float = density * dp.value

/**
 * 将[DpRect]转换为[Rect]。
 */
@Stable
fun Density.pxRect(rect: DpRect): Rect {
    // Each edge is scaled on its own: at density 3, a left edge of 4dp becomes 12px.
    return Rect(rect.left.toPx(), rect.top.toPx(), rect.right.toPx(), rect.bottom.toPx())
}

/**
 * 转换[DpSize]为对应的[Size]值。
 */
@Stable
fun Density.pxSize(dpSize: DpSize): Size {
    return if (dpSize == DpSize.Unspecified) {
        Size.Unspecified
    } else {
        Size(dpSize.width.toPx(), dpSize.height.toPx())
    }
}

/**
 * 将[Px][Float]转换为[Sp]值。
 */
@Stable
fun Density.toSp(px: Float): TextUnit = px.toDp().toSp()

/**
 * 将[Px][Int]转换为[Sp]值。
 */
@Stable
fun Density.toSp(px: Int): TextUnit = px.toDp().toSp()
