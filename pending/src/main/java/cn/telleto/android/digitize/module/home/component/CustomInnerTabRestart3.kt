/*
 * Stores a selected index, tab titles and selection callback, then replays them into
 * CustomInnerTab whenever invoke runs in composition.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable

// Restart scope that re-runs CustomInnerTab with the captured arguments.
class CustomInnerTabRestart3(
    private val selectedIndex: Int,
    private val tabTitles: List<String>,
    private val onTabSelected: (Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Named arguments let onTabSelected come before tabTitles here without depending on
        // CustomInnerTab's parameter order.
        CustomInnerTab(
            selectedIndex = selectedIndex,
            onTabSelected = onTabSelected,
            tabTitles = tabTitles,
        )
    }
}
