/*
 * Draws two tabs that share one index state; the first shows as selected when the index is 0, the
 * second when it is 1.
 */
package welderex.hub

import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
fun LearningTabContent(
    selectedTab: MutableState<Int>,
    contentColor: Long,
) {
    Tab(
        selected = selectedTab.value == 0,
        onClick = remember(selectedTab) { ResetIndexAction(selectedTab) },
        text = { TabTitleComposable(selectedTab, contentColor) },
    )
    Tab(
        selected = selectedTab.value == 1,
        onClick = remember(selectedTab) { SecondTabClickAction(selectedTab) },
        text = { LearningTitleComposable(selectedTab, contentColor) }
    )
}
