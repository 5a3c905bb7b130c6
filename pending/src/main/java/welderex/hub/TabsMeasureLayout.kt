/*
 * Measures a tab row as a two-argument subcompose measure policy. It composes the tab slot,
 * measures each tab, adds up their widths plus edge space on both sides to get the row width, and
 * takes the tallest tab as the row height. Placement is handed to TabIndicatorLayout, which gets
 * the measured tabs, the scope, the original constraints, the computed size and the indicator,
 * selection and page inputs.
 */
package welderex.hub

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

class TabsMeasureLayout(
    private val horizontalPadding: Dp,
    private val verticalSpacing: Dp,
    private val tabsContent: @Composable () -> Unit,
    private val indicatorContent: @Composable () -> Unit,
    private val tabColors: ScrollSyncState,
    private val selectedTab: Int,
    private val pageContent: @Composable (List<TabPosition2>) -> Unit,
    private val pageCount: Int
) : Lambda<MeasureResult>(2),
    Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult = with(scope) {
        val padding = horizontalPadding.roundToPx()
        val verticalSpace = verticalSpacing.roundToPx()

        // Every tab is measured at least horizontalPadding wide in pixels, while the incoming max
        // width and height stay as they are.
        val bottomContentConstraints = constraints.copy(minWidth = padding)
        val tabPlaceables = subcompose(TabSlots.Tabs, tabsContent)
            .map { it.measure(bottomContentConstraints) }

        // The row reserves the edge space on both sides of the tabs
        var layoutWidth = verticalSpace * 2

        var tabRowHeight = 0

        // Example: an edge of 8px with tabs 100x40 and 120x48 gives a width of 8*2+220=236 and a
        // height of 48; with no tabs the width is 16 and the height 0.
        tabPlaceables.forEach { placeable ->
            layoutWidth += placeable.width
            tabRowHeight = kotlin.math.max(tabRowHeight, placeable.height)
        }

        layout(
            layoutWidth,
            tabRowHeight,
            placementBlock = TabIndicatorLayout(
                verticalSpace,
                tabPlaceables,
                scope,
                indicatorContent,
                tabColors,
                selectedTab,
                constraints,
                layoutWidth,
                tabRowHeight,
                pageContent,
                pageCount
            )
        )
    }
}
