/*
 * Draws the selected-tab underline. A full-width box is moved over the chosen tab's position, and
 * a short rounded bar is painted at that box's bottom center.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cn.telleto.android.digitize.widgets.DividerLine
import androidx.compose.material3.TabPosition

internal class TabIndicatorLambda(
    private val selectedTabIndex: Int,
) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // tabPositions[selectedTabIndex] throws if the index is outside the list, so the index
        // must match a laid-out tab. The placement comes from DividerLine.tabIndicatorOffset.
        Box(modifier = DividerLine.tabIndicatorOffset(
            Modifier.fillMaxWidth(),
            tabPositions[selectedTabIndex]
        )) {
            // The bar stays 34 dp by 2 dp and centred whatever the tab's width.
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
