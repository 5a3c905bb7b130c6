/*
 * Draws the indicator under the selected tab. It takes the index held in the shared selected-tab
 * state, looks up that tab's TabPosition, and places a short bar in the active colour there. The
 * labels and select handlers read and write the same state.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

import cn.telleto.android.digitize.widgets.DividerLine
import welderex.hub.clipRounded

// Custom indicator line under the selected tab.
internal class LearningModuleScreenTabIndicator(
    private val selectedTabState: MutableState<Int>,
    private val tabActivateColor: Color,
) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // The state value indexes tabPositions directly, so it must stay within the list's range.
        // With two tabs only 0 and 1 are valid, and any other value makes the lookup throw.
        Row(
            modifier = DividerLine.indicatorModifier(
                Modifier,
                tabPositions[selectedTabState.value],
            ),
            horizontalArrangement = Arrangement.Center,
        ) {
            // The bar is a fixed 16 dp wide and 3 dp high, centred in the row whatever the tab's
            // width.
            Box(
                modifier = Modifier
                    .height(3.dp)
                    .width(16.dp)
                    .clipRounded(2)
                    .background(tabActivateColor),
            )
        }
    }
}
