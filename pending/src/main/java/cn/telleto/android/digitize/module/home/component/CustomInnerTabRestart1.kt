/*
 * Keeps the three values given at construction and hands them unchanged to CustomInnerTab every
 * time invoke runs in composition.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable

// Restart scope that re-runs CustomInnerTab with the captured arguments.
class CustomInnerTabRestart1(
    private val selectedIndex: Int,
    private val tabTitles: List<String>,
    private val onTabSelected: (Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The arguments are passed by name, so their order here does not have to match the
        // constructor or CustomInnerTab's parameter list.
        CustomInnerTab(
            selectedIndex = selectedIndex,
            onTabSelected = onTabSelected,
            tabTitles = tabTitles,
        )
    }
}
