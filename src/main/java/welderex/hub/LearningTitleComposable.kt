/*
 * Draws the fixed 我的学习 title at 16sp, coloured unselectedColor when pagerState holds 1 and
 * ColorPalette.color06 for any other page.
 */
package welderex.hub

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

@Composable
fun LearningTitle(pagerState: MutableState<Int>, unselectedColor: Color) {
    Text(
        text = "我的学习",
        color = if (pagerState.value == 1) unselectedColor else ColorPalette.color06,
        fontSize = 16.sp,
    )
}
