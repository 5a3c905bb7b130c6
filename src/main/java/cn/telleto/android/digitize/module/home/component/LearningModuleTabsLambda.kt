/*
 * Emits the two tabs of the learning-module tab bar, indexes 0 and 1. Each tab is marked selected
 * by comparing selectedTab.value with its index, and a click writes that index into the state.
 * Each label gets the same state and the active colour, so it can style itself from the current
 * selection.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

internal class LearningModuleTabsLambda(
    private val selectedTab: MutableState<Int>,
    private val tabActivateColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Tab(
            selected = selectedTab.value == 0,
            onClick = remember { { selectedTab.value = 0 } },
            text = {
                LearningModuleScreenFirstTabLabel(
                    tabActivateColor = tabActivateColor,
                    selectedTabState = selectedTab,
                ).invoke()
            }
        )
        Tab(
            selected = selectedTab.value == 1,
            onClick = remember { { selectedTab.value = 1 } },
            text = {
                LearningModuleScreenSecondTabLabel(
                    tabActivateColor = tabActivateColor,
                    selectedTabState = selectedTab,
                ).invoke()
            }
        )
    }
}
