/*
 * The tab row passes in its tab positions. The outer Row is offset by tabIndicatorOffset to the
 * selected tab's position, and its centered arrangement places the bar horizontally within it.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import cn.welderex.lib.welderex_lib_common_base.widgets.TabIndicatorWidget

import welderex.hub.ColorPalette
import welderex.hub.HubUtils
import welderex.hub.TabItemPosition

// Draws a short centered bar under the selected tab.
internal class HorizontalScrollableTabRowIndicator(
    private val selectedIndex: Int
) {
    @Composable
    operator fun invoke(tabPositions: List<TabItemPosition>) {
        Row(
            modifier = with(TabIndicatorWidget) {
                // selectedIndex must be a valid index into tabPositions, or this lookup throws
                // IndexOutOfBoundsException.
                Modifier.tabIndicatorOffset(tabPositions[selectedIndex])
            },
            horizontalArrangement = Arrangement.Center
        ) {
            // A 16 by 3 dp box, given to HubUtils.rounded with 2, then filled with the palette's
            // tab indicator color.
            Box(
                modifier = HubUtils.rounded(Modifier.height(3.dp).width(16.dp), 2)
                    .background(ColorPalette.tabIndicator)
            )
        }
    }
}
