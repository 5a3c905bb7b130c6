/*
 * Measures a tab row. It subcomposes the tab content, measures each tab, and sizes the row from
 * those measurements. Placement of the tabs, the second content and the indicator is handed to
 * TabsMeasureLambda, together with the selection, scroll state and row size.
 */
package welderex.hub

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.max

class TabsMeasurePolicy(
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp,
    private val firstContent: @Composable () -> Unit, private val secondContent: @Composable () -> Unit, private val indicatorState: ScrollStateHolder, private val selectedIndex: Int, private val tabsContent: @Composable (List<TabItemPosition>) -> Unit, private val tabCount: Int
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val horizontalPaddingPx = scope.run { horizontalPadding.roundToPx() }
        val verticalPaddingPx = scope.run { verticalPadding.roundToPx() }

        val tabMeasurables = scope.subcompose(TabsKey.Tabs, firstContent)
        // Each tab gets the incoming constraints with minWidth replaced by the horizontal padding
        // in pixels, so a tab narrower than that is widened to it.
        val tabPlaceables = tabMeasurables.map { it.measure(constraints.copy(minWidth = horizontalPaddingPx)) }
        // The width is the sum of the tab widths plus twice the vertical padding. For example,
        // tabs of 80 and 100 px with 8 px padding give 196.
        val rowWidth = tabPlaceables.sumOf { it.width } + verticalPaddingPx * 2
        // The height is that of the tallest tab, or 0 when there are no tabs.
        val rowHeight = tabPlaceables.fold(0) { height, placeable ->
            max(height, placeable.height)
        }

        return scope.layout(rowWidth, rowHeight, placementBlock = TabsMeasureLambda(verticalPaddingPx, tabPlaceables, scope, secondContent, indicatorState, selectedIndex, constraints, rowWidth, rowHeight, tabsContent, tabCount))
    }

}
