/*
 * Click handler that selects tab 0 by writing the shared selected-tab state.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.MutableState

internal class LearningModuleScreenSelectFirstTab(
    private val selectedTabState: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        selectedTabState.value = 0
    }
}
