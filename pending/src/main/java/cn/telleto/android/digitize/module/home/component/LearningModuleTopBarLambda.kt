/*
 * Builds the learning-module top bar. It is a TopAppBar whose title is the segmented tab bar and
 * whose navigation icon is the back button. The selectedTab state and the active colour are passed
 * unchanged to the tab bar, and onBackClick goes to the back button. The bar is transparent, has
 * no elevation and is capped at 56dp high, so the page background shows through behind it.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class LearningModuleTopBarLambda(
    private val selectedTab: MutableState<Int>,
    private val tabActivateColor: Color,
    private val onBackClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopAppBar(
            title = {
                LearningModuleTabBarLambda(
                    selectedTab = selectedTab,
                    tabActivateColor = tabActivateColor,
                ).invoke()
            },
            modifier = Modifier.heightIn(
                max = 56.dp,
            ),
            navigationIcon = {
                LearningModuleBackButtonLambda(
                    onBackClick = onBackClick,
                ).invoke()
            },
            backgroundColor = Color.Transparent,
            elevation = 0.dp,
        )
    }
}
