/*
 * Renders two fixed tabs whose look follows the held selected index. A click reports that tab's
 * own index, 0 or 1, back through the callback. The caller owns the selection, so a new instance
 * built with the updated index is needed for the highlight to move.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.material.Text
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class BookshelfTabsLambda(
    private val selectedTabIndex: Int,
    private val onTabSelected: (Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Tab 0 is selected only when the index equals 0. Its label then uses 18 sp bold,
        // otherwise 17 sp medium with a slightly different color.
        Tab(
            selected = selectedTabIndex == 0,
            onClick = { onTabSelected(0) },
            text = {
                Text(
                    "书架",
                    color = if (selectedTabIndex == 0) Color(0xFF333333) else Color(0xFF343434),
                    fontSize = if (selectedTabIndex == 0) 18.sp else 17.sp,
                    fontWeight = if (selectedTabIndex == 0) FontWeight.Bold else FontWeight.Medium
                )
            },
        )
        // Mirrors tab 0 for index 1. Any other index leaves both tabs unselected.
        Tab(
            selected = selectedTabIndex == 1,
            onClick = { onTabSelected(1) },
            text = {
                Text(
                    "阅读",
                    color = if (selectedTabIndex == 1) Color(0xFF333333) else Color(0xFF343434),
                    fontSize = if (selectedTabIndex == 1) 18.sp else 17.sp,
                    fontWeight = if (selectedTabIndex == 1) FontWeight.Bold else FontWeight.Medium
                )
            },
        )
    }
}
