/*
 * Draws the label of tab 1. Its colour comes from the shared selected-tab state that
 * LearningModuleScreenSelectSecondTab writes.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

import welderex.hub.AppColors

internal class LearningModuleScreenSecondTabLabel(
    private val tabActivateColor: Color,
    private val selectedTabState: MutableState<Int>,
) {
    @Composable
    operator fun invoke() {
        // Reading selectedTabState.value here makes the label recompose whenever the selection
        // changes. Any value other than 1 gives the unselected colour.
        Text(
            text = "我的学习",
            color = if (selectedTabState.value == 1) tabActivateColor else AppColors.unselectedColor,
            fontSize = 16.sp,
        )
    }
}
