/*
 * Computes a layout's intrinsic sizes by running its ordinary MeasurePolicy while each child is
 * wrapped, so that measuring the child yields its min or max intrinsic width or height instead of
 * a real measurement. The four working methods differ only in three things: which intrinsic the
 * wrappers report, which axis the constraint bounds, and which side of the result is read. The
 * other four methods forward to them. No state is kept, so the calls may come in any order.
 */
package welderex.hub

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints

object IntrinsicMeasures {
    /**
     * Bounds the width at i and leaves the height unbounded, so each wrapped child answers with
     * its max intrinsic height at that width, and the height of the resulting layout is the
     * answer. For example, with i = 200 and two children reporting 30 and 50, a policy that stacks
     * and sums them returns 80.
     */
    fun computeMaxHeight(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        i: Int
    ): Int {
        // Sized to the child count; an empty list measures the policy with no children.
        val arrayList = ArrayList<DefaultIntrinsicMeasurable>(list.size)
        val size = list.size
        for (i2 in 0 until size) {
            arrayList.add(DefaultIntrinsicMeasurable(list[i2], IntrinsicMinMax.Max, IntrinsicWidthHeight.Height))
        }
        // The scope carries the caller's density and layout direction, so the policy measures as
        // it would in a real pass. i must not be negative, because Constraints rejects a max below
        // its zero minimum.
        return measurePolicy.measure(
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ), arrayList, Constraints(maxWidth = i)
        ).height
    }

    /**
     * Mirror of computeMaxHeight on the other axis: the height is bounded at i and the width is
     * read from the result.
     */
    fun computeMaxWidth(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        i: Int
    ): Int {
        val arrayList = ArrayList<DefaultIntrinsicMeasurable>(list.size)
        val size = list.size
        for (i2 in 0 until size) {
            arrayList.add(DefaultIntrinsicMeasurable(list[i2], IntrinsicMinMax.Max, IntrinsicWidthHeight.Width))
        }
        return measurePolicy.measure(
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ), arrayList, Constraints(maxHeight = i)
        ).width
    }

    /**
     * Same path as computeMaxHeight, but the wrappers report min intrinsic heights.
     */
    fun measureMinHeight(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        i: Int
    ): Int {
        val arrayList = ArrayList<DefaultIntrinsicMeasurable>(list.size)
        val size = list.size
        for (i2 in 0 until size) {
            arrayList.add(DefaultIntrinsicMeasurable(list[i2], IntrinsicMinMax.Min, IntrinsicWidthHeight.Height))
        }
        return measurePolicy.measure(
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ), arrayList, Constraints(maxWidth = i)
        ).height
    }

    /**
     * Width counterpart of measureMinHeight, bounding the height at i.
     */
    fun measureMinWidth(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        i: Int
    ): Int {
        val arrayList = ArrayList<DefaultIntrinsicMeasurable>(list.size)
        val size = list.size
        for (i2 in 0 until size) {
            arrayList.add(DefaultIntrinsicMeasurable(list[i2], IntrinsicMinMax.Min, IntrinsicWidthHeight.Width))
        }
        return measurePolicy.measure(
            IntrinsicsMeasureScope(
                intrinsicMeasureScope,
                intrinsicMeasureScope.layoutDirection
            ), arrayList, Constraints(maxHeight = i)
        ).width
    }

    /**
     * Forwards to computeMaxHeight; for min sizes the forwarding runs the other way, from the
     * compute name to the measure name.
     */
    fun measureMaxHeight(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        i: Int
    ): Int {
        return computeMaxHeight(measurePolicy, intrinsicMeasureScope, list, i)
    }

    fun measureMaxWidth(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        i: Int
    ): Int {
        return computeMaxWidth(measurePolicy, intrinsicMeasureScope, list, i)
    }

    fun computeMinHeight(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        i: Int
    ): Int {
        return measureMinHeight(measurePolicy, intrinsicMeasureScope, list, i)
    }

    fun computeMinWidth(
        measurePolicy: MeasurePolicy,
        intrinsicMeasureScope: IntrinsicMeasureScope,
        list: List<IntrinsicMeasurable>,
        i: Int
    ): Int {
        return measureMinWidth(measurePolicy, intrinsicMeasureScope, list, i)
    }
}
