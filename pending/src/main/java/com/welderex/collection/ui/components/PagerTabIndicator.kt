/*
 * Draws the pager's tab indicator, a 28 by 2 dp rounded bar in the palette's onSurfaceColor. The
 * bar sits centred in a row whose offset comes from TabIndicatorDefaults.indicatorOffset, using
 * the tab position entry for the pager's current page.
 */
package com.welderex.collection.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cn.welderex.lib.welderex_lib_common_base.widgets.TabIndicatorDefaults
import welderex.hub.ColorPalette
import welderex.hub.clipRounded
import welderex.hub.la2

@Composable
fun PagerTabIndicator(pagerState: PagerState, tabPositions: List<la2>) {
    Row(
        modifier = with(TabIndicatorDefaults) {
            // tabPositions must have an entry for every page. The list is indexed directly by
            // currentPage, so a shorter list throws.
            Modifier
                .indicatorOffset(tabPositions[pagerState.currentPage])
        },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Box(
            modifier = Modifier
                .height(2.dp)
                .width(28.dp)
                .clipRounded(2f)
                .background(ColorPalette.onSurfaceColor)
        )
    }
}
