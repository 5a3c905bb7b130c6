/*
 * Lays out a scrollable tab row during placement: tabs are placed left to right from startOffset,
 * and each tab's position is recorded in dp. The divider and the indicator are then subcomposed
 * and placed, and the indicator receives the recorded positions. Finally selectedIndex is compared
 * with the index stored in the shared ScrollSyncState. On a change, a coroutine scrolls toward the
 * selected tab, and the stored index keeps later layout passes from relaunching it.
 */
package welderex.hub

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.launch

class TabIndicatorLayout(
    private val startOffset: Int,
    private val placeables: List<Placeable>,
    private val subcomposeScope: SubcomposeMeasureScope,
    private val dividerContent: @Composable () -> Unit,
    private val tabState: ScrollSyncState,
    private val selectedIndex: Int,
    private val constraints: Constraints,
    private val dividerSize: IntHolder,
    private val indicatorSize: IntHolder,
    private val indicatorContent: @Composable (List<TabPosition2>) -> Unit,
    private val indicatorIndex: Int
) : kotlin.jvm.internal.Lambda<Unit>(1),
    Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        var currentX = startOffset
        val tabPositions = placeables.map { placeable ->
            with(scope) { placeable.placeRelative(currentX, 0) }
            val component1 = with(subcomposeScope) { currentX.toDp() }
            val component2 = with(subcomposeScope) { placeable.width.toDp() }
            // Each position's left is the running x before this tab's width is added, so recorded
            // positions already include startOffset.
            TabPosition2(component1, component2).also {
                currentX += placeable.width
            }
        }

        subcomposeScope.subcompose(
            ScrollableTabRowSlots.Divider,
            dividerContent
        ).forEach {
            // The divider's width is fixed to dividerSize.value, and it is placed so that its
            // bottom edge sits at y = indicatorSize.value.
            val placeable = it.measure(
                constraints.copy(
                    minWidth = dividerSize.value,
                    maxWidth = dividerSize.value,
                    minHeight = 0
                )
            )
            with(scope) {
                placeable.placeRelative(
                    0,
                    indicatorSize.value - placeable.height
                )
            }
        }
        // Subcomposed after the tab loop because it consumes tabPositions. It is placed after the
        // divider, so it draws above it.
        subcomposeScope.subcompose(ScrollableTabRowSlots.Indicator) {
            FixedScrollableTabRowContent(
                indicatorIndex, tabPositions,

                indicatorContent
            )
        }.forEach {
            with(scope) {
                it.measure(Constraints.fixed(dividerSize.value, indicatorSize.value)).placeRelative(
                    0,
                    0
                )
            }
        }
        // handle scrolling when selectedIndex changes
        val previousIndex = tabState.scrollIndex
        if (previousIndex == null || previousIndex != selectedIndex) {
            // The index is stored before the scroll is computed, so the next pass with the same
            // index skips this block even when no scroll is launched.
            tabState.scrollIndex = selectedIndex
            val currentTabPosition = tabPositions.getOrNull(selectedIndex)

            if (currentTabPosition != null) {
                val totalTabRowWidth = tabPositions.last().left.plus(tabPositions.last().width)
                    .let { with(subcomposeScope) { it.roundToPx() } }
                val viewportWidth = tabState.scrollState.maxValue
                val totalWidth = totalTabRowWidth + startOffset
                // The tab's left edge minus (half of totalWidth − maxValue, less half the tab
                // width), clamped to 0..maxValue. For example, left 200, width 100, totalWidth 452
                // and maxValue 200 give 200 − (126 − 50) = 124.
                val newScroll = (with(subcomposeScope) { currentTabPosition.left.roundToPx() } - ((totalWidth - viewportWidth) / 2 - (with(subcomposeScope) {
                    currentTabPosition.width.roundToPx()
                } / 2)))
                    .coerceIn(0, (totalWidth - (totalWidth - viewportWidth)).coerceAtLeast(0))
                // No coroutine is started when the scroll position already matches.
                if (tabState.scrollState.value != newScroll) {
                    tabState.coroutineScope.launch(

                        block = ScrollToCoroutine(tabState, newScroll)
                    )
                }
            }
        }
    }
}
