/*
 * Adds six compat properties on LazyListLayoutInfo, each forwarding to a top-level getter that
 * returns a constant. As a result, every list reports a zero-sized, vertical, non-reversed
 * viewport with no items.
 */
package welderex.hub

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.ui.unit.IntSize

/**
 * Because start and end are both 0, any visible span computed from these properties is empty.
 */
val LazyListLayoutInfo.viewportStartOffsetCompat: Int
    get() = getViewportStart(this)

val LazyListLayoutInfo.viewportEndOffsetCompat: Int
    get() = getViewportEnd(this)

val LazyListLayoutInfo.totalItemCountCompat: Int
    get() = getTotalItemsCount(this)

val LazyListLayoutInfo.orientationCompat: Orientation
    get() = getOrientation(this)

val LazyListLayoutInfo.reverseLayoutCompat: Boolean
    get() = isReverseLayout(this)

val LazyListLayoutInfo.viewportSizeCompat: IntSize
    get() = getViewportSize(this)

// Fixed fallback values; the layout info itself is not read.
fun getViewportStart(info: LazyListLayoutInfo): Int {
    return 0
}

fun getViewportEnd(info: LazyListLayoutInfo): Int {
    return 0
}

fun getTotalItemsCount(info: LazyListLayoutInfo): Int {
    return 0
}

/**
 * Vertical is returned even for horizontal lists.
 */
fun getOrientation(info: LazyListLayoutInfo): Orientation {
    return Orientation.Vertical
}

fun isReverseLayout(info: LazyListLayoutInfo): Boolean {
    return false
}

fun getViewportSize(info: LazyListLayoutInfo): IntSize {
    return IntSize.Zero
}
