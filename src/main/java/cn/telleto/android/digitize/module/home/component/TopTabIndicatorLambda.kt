/*
 * Draws the indicator under the top tabs. It picks the TabPosition of the selected tab and passes
 * it to DividerLine.indicatorModifier for a full-width outer box. Inside that box it draws a short
 * rounded bar at the bottom center.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.module.home.vm.HomeCoursesViewModel.TopTab
import cn.telleto.android.digitize.widgets.DividerLine

@Suppress("PrivatePropertyName", "FunctionNaming", "FunctionName", "ClassName", "PackageName", "PropertyName", "SpellCheckingInspection")
private class TopTabIndicatorLambda(private val selectedTopTab: TopTab) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // My maps to index 0 and any other TopTab maps to 1. tabPositions therefore needs at least
        // two entries, or the lookup throws IndexOutOfBoundsException.
        val index = if (selectedTopTab === TopTab.My) 0 else 1
        Box(
            modifier = DividerLine.indicatorModifier(
                modifier = Modifier.fillMaxWidth(),
                position = tabPositions[index]
            )
        ) {
            // The bar is 34.dp wide and 2.dp tall with 1.dp corners, filled with ARGB 0xFF1F7FFF
            // and aligned to the parent's bottom center.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(1.dp))
                    .background(Color(0xFF1F7FFF))
                    .height(2.dp)
                    .width(34.dp)
                    .align(Alignment.BottomCenter)
            )
        }
    }
}
