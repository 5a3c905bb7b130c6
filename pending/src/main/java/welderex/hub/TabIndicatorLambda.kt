/*
 * Draws a tab-row indicator. The outer box gets its modifier from zp4.c, given a full-width
 * modifier and the tab position at tabIndex. Inside it sits an 18 by 2 dp blue bar with rounded
 * corners, pinned to the bottom center.
 */
package welderex.hub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// 自定义 Tab 指示器 Lambda
class TabIndicatorLambda(private val tabIndex: Int) : @Composable (List<wp4>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<wp4>) {
        // tabIndex must lie within tabPositions, or the list lookup throws.
        Box(
            zp4.c(
                Modifier.fillMaxWidth(),
                tabPositions[tabIndex]
            )
        ) {
            Box(
                Modifier
                    .clip(RoundedCornerShape(1.5.dp))
                    .background(Color(0xFF207CF5))
                    .height(2.dp)
                    .width(18.dp)
                    .align(Alignment.BottomCenter)
            )
        }
    }
}
