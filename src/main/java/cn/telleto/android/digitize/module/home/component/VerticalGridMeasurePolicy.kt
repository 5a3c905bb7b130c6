/*
 * Measures children into a fixed number of equal-width columns, assigning child i to column i %
 * columns. The layout height is the tallest column's summed heights, capped at the incoming max
 * height. Placement is delegated to VerticalGridPlacement.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * 垂列表形式
 */
class VerticalGridMeasurePolicy(val columns: Int) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val width = constraints.maxWidth
        // Integer division, so 1081px over 2 columns gives 540px each and the leftover pixel goes
        // unused.
        val columnWidth = width / columns

        val listConstraints =
            constraints.copy(minWidth = columnWidth, maxWidth = columnWidth)

        val placeables = measurables.map { measurable ->
            measurable.measure(listConstraints)
        }

        // Per-column height totals; with 5 children and 2 columns, children 0, 2 and 4 add to
        // column 0 and children 1 and 3 add to column 1.
        val record = IntArray(columns)
        placeables.forEachIndexed { index, place ->
            val column = index % columns
            record[column] += place.height
        }
        val expectHeight = record.maxOrNull() ?: constraints.minHeight
        // Content taller than allowed is cut to maxHeight, so 2000px of content with a 1500px
        // limit gives 1500.
        val height = if (expectHeight <= constraints.maxHeight) expectHeight else constraints.maxHeight
        return layout(width, height) {
            // Gets the same column count and width used for measuring, so placement matches the
            // measured sizes.
            VerticalGridPlacement(columns, placeables, columnWidth)(this)
        }
    }


}
