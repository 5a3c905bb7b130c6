/*
 * Draws the segmented tab bar of the learning-module screen. It passes the current tab index from
 * readStateInt, an indicator and a divider, and a tab row to SegmentedTabBar. Both the indicator
 * and the tabs get the same selectedTab state, so a click on a tab moves the indicator as well.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.offset
import cn.telleto.android.digitize.widgets.SegmentedTabBar

internal class LearningModuleTabBarLambda(
    private val selectedTab: MutableState<Int>,
    private val tabActivateColor: Color,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The bar is shifted 24dp to the left of where it would otherwise be laid out.
        SegmentedTabBar(
            readStateInt(selectedTab),
            Modifier.offset(x = -24.dp),
            0.dp,
            Color.Transparent,
            Color.Black,
            0.dp,
            {
                LearningModuleTabIndicator(
                    selectedTab = selectedTab,
                    tabActivateColor = tabActivateColor,
                )
            },
            ModulesEditComponents.tabBarDivider,
            {
                // A new LearningModuleTabsLambda is built and invoked each time this slot
                // composes, rather than being passed as the slot itself.
                LearningModuleTabsLambda(
                    selectedTab = selectedTab,
                    tabActivateColor = tabActivateColor,
                ).invoke()
            },
        )
    }
}
