package com.welderex.collection.ui.components

import androidx.compose.runtime.Composable

// Recomposes the tab row with its captured arguments.
internal class HorizontalScrollableTabRowUpdate1(
    private val titles: List<String>,
    private val selectedIndex: Int,
    private val onTabSelected: (Int) -> Unit
) {
    /**
     * selectedIndex is captured once; a new selection needs a new instance.
     */
    @Composable
    operator fun invoke() {
        HorizontalScrollableTabRow(titles, selectedIndex, onTabSelected)
    }
}
