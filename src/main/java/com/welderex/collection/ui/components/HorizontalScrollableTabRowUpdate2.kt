package com.welderex.collection.ui.components

import androidx.compose.runtime.Composable

// Recomposes the tab row with its captured arguments.
internal class HorizontalScrollableTabRowUpdate2(
    private val titles: List<String>,
    private val selectedIndex: Int,
    private val onTabSelected: (Int) -> Unit
) {
    /**
     * Same call as the first update class; arguments are frozen when constructed.
     */
    @Composable
    operator fun invoke() {
        HorizontalScrollableTabRow(titles, selectedIndex, onTabSelected)
    }
}
