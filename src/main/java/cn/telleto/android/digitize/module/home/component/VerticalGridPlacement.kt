/*
 * Places grid children in turn, child i in column i % columns at x = column × itemWidth, below the
 * children already placed in that column.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.ui.layout.Placeable

/**
 * 垂直网格布局放置
 */
internal class VerticalGridPlacement(
    private val columns: Int,
    private val placeables: List<Placeable>,
    private val itemWidth: Int
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        // 每一列当前已占用的高度，即下一个子项的 y
        val heights = Array(columns) { 0 }
        placeables.forEachIndexed { i, placeable ->
            val col = i % columns

            val y = heights[col]
            with(layout) {
                // placeRelative mirrors x in right-to-left layouts.
                placeable.placeRelative(col * itemWidth, y)
            }

            // With 2 columns, children 0, 2 and 4 fill column 0, so child 4's y is the sum of the
            // heights of children 0 and 2.
            heights[col] = y + placeable.height
        }
    }
}
