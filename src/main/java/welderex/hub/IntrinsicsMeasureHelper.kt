@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package welderex.hub

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.fastMap

object IntrinsicsMeasureHelper {

    /**
     * The given width becomes maxWidth with minWidth 0, and the height stays unbounded. For
     * example, width 200 gives width 0..200 and height 0..Infinity, and the policy's reported
     * height is the answer.
     */
    fun maxIntrinsicHeight(measurePolicy: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val wrapped = measurables.fastMap {
            // Each wrapper answers measure with the child's max intrinsic height instead of a real
            // measurement of the child.
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
        }
        val constraints = Constraints(maxWidth = width)
        // The wrapping scope takes the caller's scope and its layout direction, so density and
        // direction match the real layout.
        return with(measurePolicy) { IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection).measure(wrapped, constraints).height }
    }

    /**
     * This mirrors maxIntrinsicHeight with the axes swapped: the height bound is fixed, the width
     * is free, and the width of the result is returned.
     */
    fun maxIntrinsicWidth(measurePolicy: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val wrapped = measurables.fastMap {
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
        }
        val constraints = Constraints(maxHeight = height)
        return with(measurePolicy) { IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection).measure(wrapped, constraints).width }
    }


    /**
     * This differs from maxIntrinsicHeight only in asking each child for its min intrinsic height.
     */
    fun minIntrinsicHeight(measurePolicy: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val wrapped = measurables.fastMap {
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
        }
        val constraints = Constraints(maxWidth = width)
        return with(measurePolicy) { IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection).measure(wrapped, constraints).height }
    }

    /**
     * This differs from maxIntrinsicWidth only in asking each child for its min intrinsic width.
     */
    fun minIntrinsicWidth(measurePolicy: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val wrapped = measurables.fastMap {
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
        }
        val constraints = Constraints(maxHeight = height)
        return with(measurePolicy) { IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection).measure(wrapped, constraints).width }
    }


    /**
     * These four functions forward to the matching intrinsic function with the same arguments.
     */
    fun maxHeightOf(measurePolicy: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int) = maxIntrinsicHeight(measurePolicy, intrinsicMeasureScope, measurables, width)

    fun maxWidthOf(measurePolicy: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int) = maxIntrinsicWidth(measurePolicy, intrinsicMeasureScope, measurables, height)

    fun minHeightOf(measurePolicy: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int) = minIntrinsicHeight(measurePolicy, intrinsicMeasureScope, measurables, width)

    fun minWidthOf(measurePolicy: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int) = minIntrinsicWidth(measurePolicy, intrinsicMeasureScope, measurables, height)

}
