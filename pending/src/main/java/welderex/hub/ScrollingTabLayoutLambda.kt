/*
 * Places a row of tab placeables side by side, then a divider and an indicator over them, and
 * scrolls the row toward the selected tab. The tab positions gathered in the first loop feed both
 * the indicator content and the scroll target, so that loop must run first. The scroll holder's
 * lastSelected is kept across placement passes and decides whether a scroll animation starts.
 */
package welderex.hub

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.launch

public class ScrollingTabLayoutLambda(
    private val startOffset: Int,
    private val placeables: ArrayList<Placeable>,
    private val measureScope: SubcomposeMeasureScope,
    private val dividerContent: @Composable () -> Unit,
    private val scrollHolder: ScrollStateHolder2,
    private val selectedIndex: Int,
    private val constraints: Long,
    private val indicatorSize: IntHolder,
    private val rowSize: IntHolder,
    private val indicatorContent: @Composable (List<TabIndicatorValue>) -> Unit,
    private val indicatorTint: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        var offset = startOffset
        var list = ArrayList<TabIndicatorValue>()
        // Each tab sits at the running offset, which starts at startOffset and grows by the tab's
        // width; its position and width are also recorded in Dp for the indicator.
        placeables.forEach {
            with(placementScope) { it.placeRelative(offset, 0) }
            val indicator = TabIndicatorValue(
                with(measureScope) { offset.toDp() },
                with(measureScope) { it.width.toDp() }
            )
            list.add(indicator)
            offset += it.width
        }
        val dividerPlaceable = measureScope.subcompose(
            TabSlots.Divider,
            dividerContent
        ).map {
            // The divider is exactly indicatorSize.element wide, and a zero minHeight lets it take
            // its own height.
            it.measure(
                Constraints(constraints).copy(
                    minWidth = indicatorSize.element,
                    maxWidth = indicatorSize.element,
                    minHeight = 0
                )
            )
        }
        dividerPlaceable.forEach {
            // Placed at the row height minus its own height, so it sits on the bottom edge.
            with(placementScope) { it.placeRelative(0, rowSize.element - it.height) }
        }
        val indicatorPlacealbe = measureScope.subcompose(
            TabSlots.Indicator
        ) {
            this.indicatorContent(list)
        }.map {
            it.measure(Constraints.fixed(indicatorSize.element, rowSize.element))
        }
        indicatorPlacealbe.forEach {
            with(placementScope) { it.placeRelative(0, 0) }
        }
        with(scrollHolder) {
            // Only a changed selection starts a scroll, so later passes with the same index leave
            // the user's scroll position alone. With no tabs nothing scrolls, but the index is
            // still recorded.
            if (lastSelected == null || lastSelected != selectedIndex) {
                lastSelected = selectedIndex
                var selectedItem = list.getOrNull(selectedIndex)
                if (selectedItem != null) {
                    with(measureScope) {
                        var totalWidth = list.last().let { tpl ->
                            tpl.offset + tpl.tabWidth
                        }.roundToPx() + startOffset
                        val scrollOffsetPixel = totalWidth - host.maxValue
                        // Example: startOffset 52, five 100px tabs and maxValue 304 give
                        // totalWidth 604 and a difference of 300. Tab 2 at 252 targets
                        // 252-(150-50)=152, which lies inside 0..304, so the row animates to 152
                        // unless it is already there.
                        val targetOffset =
                            selectedItem.offset.roundToPx() - (scrollOffsetPixel / 2 - selectedItem.tabWidth.roundToPx() / 2)
                        val maxOffset = totalWidth - scrollOffsetPixel
                        val tx = targetOffset.coerceIn(0, if (maxOffset < 0) 0 else maxOffset)
                        if (host.value != tx) {
                            scope.launch { host.animateScrollTo(tx) }
                        }
                    }
                }
            }
        }

    }

}
