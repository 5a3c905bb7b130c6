/*
 * This callback switches the shared tab state to index 0, the all-modules tab.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.MutableState

internal class LearningModuleSelectFirstTab(
    private val selectedTab: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        selectedTab.value = 0
    }
}
