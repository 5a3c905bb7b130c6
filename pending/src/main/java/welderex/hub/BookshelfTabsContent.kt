/*
 * Draws two tabs and marks the first or second as selected from selectedIndex, so any other index
 * leaves both unselected. The click actions wrap onTabSelected and are remembered, so they are
 * rebuilt only when that callback changes.
 */
package welderex.hub

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

class BookshelfTabsContent(private val selectedIndex: Int, private val onTabSelected: (Int) -> Unit) {
    @Composable
    operator fun invoke() {
        val selectedIndex = this.selectedIndex
        Tab(
            selected = selectedIndex == 0,
            onClick = remember(onTabSelected) { FirstTabClickAction(onTabSelected) },
            text = { BookshelfTitleText(selectedIndex)(currentComposer, 0) }
        )
        Tab(
            selected = selectedIndex == 1,
            onClick = remember(onTabSelected) { SecondTabClickAction(onTabSelected) },
            text = { BookshelfSecondTitleText(selectedIndex) }
        )
    }
}
