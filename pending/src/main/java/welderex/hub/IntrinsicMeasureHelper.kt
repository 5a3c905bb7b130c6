package welderex.hub

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.IntrinsicMinMax
import androidx.compose.ui.layout.IntrinsicWidthHeight
import androidx.compose.ui.layout.IntrinsicsMeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.unit.Constraints

object IntrinsicMeasureHelper {

        /**
         * Bounds only the height, leaving width unconstrained, and reports how wide the policy
         * lays itself out when every child answers with its minimum intrinsic width.
         */
        @JvmStatic
        fun minIntrinsicWidth(
            measurePolicy: MultiContentMeasurePolicy,
            intrinsicMeasureScope: IntrinsicMeasureScope,
            subComposeMeasurablesLists: List<List<IntrinsicMeasurable>>,
            h: Int
        ): Int {
            return with(measurePolicy) {
                // The scope wrapper keeps the caller's density and layout direction, so the policy
                // measures as it would in a real pass.
                IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection).measure(
                    measurables = subComposeMeasurablesLists.map {
                        // The outer mapping keeps one inner list per content slot, so the policy
                        // still sees its children grouped as in real measurement.
                        it.map { subIns ->
                            DefaultIntrinsicMeasurable(subIns, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width)
                        }
                    },
                    constraints = Constraints(
                    maxHeight = h
                    )
                )
            }.width
        }

        /**
         * Same as the width case with the axes swapped: width is bounded by w and children answer
         * with their minimum intrinsic height.
         */
        @JvmStatic
        fun minIntrinsicHeight(
            measurePolicy: MultiContentMeasurePolicy,
            intrinsicMeasureScope: IntrinsicMeasureScope,
            subComposeMeasurablesLists: List<List<IntrinsicMeasurable>>,
            w: Int
        ): Int {
            return with(measurePolicy) {
                IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection).measure(
                    measurables = subComposeMeasurablesLists.map {
                        it.map { subIns ->
                            DefaultIntrinsicMeasurable(subIns, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height)
                        }
                    },
                    constraints = Constraints(
                    maxWidth = w
                    )
                )
            }.height
        }

        /**
         * Bounds only the height and takes the widest layout, with each child reporting its
         * maximum intrinsic width.
         */
        @JvmStatic
        fun maxIntrinsicWidth(
            measurePolicy: MultiContentMeasurePolicy,
            intrinsicMeasureScope: IntrinsicMeasureScope,
            subComposeMeasurablesLists: List<List<IntrinsicMeasurable>>,
            height: Int
        ): Int {
            return with(measurePolicy) {
                IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection).measure(
                    measurables = subComposeMeasurablesLists.map {
                        it.map { subIns ->
                            DefaultIntrinsicMeasurable(subIns, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width)
                        }
                    },
                    constraints = Constraints(
                    maxHeight = height
                    )
                )
            }.width
        }

        /**
         * Bounds only the width and reads the height of the layout, with each child reporting its
         * maximum intrinsic height.
         */
        @JvmStatic
        fun maxIntrinsicHeight(
            measurePolicy: MultiContentMeasurePolicy,
            intrinsicMeasureScope: IntrinsicMeasureScope,
            subComposeMeasurablesLists: List<List<IntrinsicMeasurable>>,
            width: Int
        ): Int {
            return with(measurePolicy) {
                IntrinsicsMeasureScope(intrinsicMeasureScope, intrinsicMeasureScope.layoutDirection).measure(
                    measurables = subComposeMeasurablesLists.map {
                        it.map { subIns ->
                            DefaultIntrinsicMeasurable(subIns, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height)
                        }
                    },
                    constraints = Constraints(
                    maxWidth = width
                    )
                )
            }.height
        }
    }
