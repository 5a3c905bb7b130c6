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

/**
 * Runs a MeasurePolicy's measure to get intrinsic sizes. Each child is wrapped so that measuring
 * it reports the chosen min or max intrinsic in the chosen direction. The file-level suppression
 * is needed to reach these internal Compose types.
 */
object IntrinsicsMeasureHelper {

    fun maxIntrinsicHeight(this_: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val wrapped = measurables.fastMap {
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
        }
        // Only the width is bounded. Minimums are 0 and the height is unbounded, so the policy
        // lays children out freely along the measured axis.
        val constraints = Constraints(maxWidth = width)
        // Only the height of the resulting layout is read. Its placement is never run.
        return with(this_) { IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection).measure(wrapped, constraints).height }
    }

    fun maxIntrinsicWidth(this_: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val wrapped = measurables.fastMap {
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
        }
        // Only the height is bounded, so the measured width reflects the children's max intrinsic
        // widths.
        val constraints = Constraints(maxHeight = height)
        return with(this_) { IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection).measure(wrapped, constraints).width }
    }


    fun minIntrinsicHeight(this_: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int): Int {
        val wrapped = measurables.fastMap {
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
        }
        val constraints = Constraints(maxWidth = width)
        return with(this_) { IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection).measure(wrapped, constraints).height }
    }

    fun minIntrinsicWidth(this_: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int): Int {
        val wrapped = measurables.fastMap {
            DefaultIntrinsicMeasurable(it, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
        }
        // Same as the other functions, but with min intrinsic widths under a height bound.
        val constraints = Constraints(maxHeight = height)
        return with(this_) { IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection).measure(wrapped, constraints).width }
    }


    /**
     * The ...Of functions only delegate to the matching intrinsic function with the same
     * arguments.
     */
    fun maxHeightOf(this_: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int) = maxIntrinsicHeight(this_, intrinsicMeasureScope, measurables, width)

    fun maxWidthOf(this_: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int) = maxIntrinsicWidth(this_, intrinsicMeasureScope, measurables, height)

    fun minHeightOf(this_: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, width: Int) = minIntrinsicHeight(this_, intrinsicMeasureScope, measurables, width)

    fun minWidthOf(this_: MeasurePolicy, intrinsicMeasureScope: IntrinsicMeasureScope, measurables: List<IntrinsicMeasurable>, height: Int) = minIntrinsicWidth(this_, intrinsicMeasureScope, measurables, height)

}
