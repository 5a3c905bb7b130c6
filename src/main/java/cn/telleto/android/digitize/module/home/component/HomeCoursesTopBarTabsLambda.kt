/*
 * Draws two Tab items, TopTab.My first and TopTab.Courses second, from a captured selected tab and
 * a selection callback. Each tab compares selectedTopTab with its own TopTab by identity to set
 * its selected flag, label color, font size and weight. A click only reports that TopTab through
 * onTopTabSelected. The caller owns the selection and must recompose with the new value before the
 * look changes.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import cn.telleto.android.digitize.module.home.vm.HomeCoursesViewModel.TopTab

@Suppress("PrivatePropertyName", "FunctionNaming", "FunctionName", "ClassName", "PackageName", "PropertyName", "SpellCheckingInspection")
private class HomeCoursesTopBarTabsLambda(
    private val selectedTopTab: TopTab,
    private val onTopTabSelected: (TopTab) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The same identity check is repeated inside the text styling below, so both must stay in
        // step.
        val isMySelected = selectedTopTab === TopTab.My
        // When selected, the label is 18.sp bold in ARGB 0xFF333333; otherwise it is 17.sp medium
        // in ARGB 0xFF343434.
        Tab(
            selected = isMySelected,
            onClick = { onTopTabSelected(TopTab.My) },
            text = {
                Text(
                    text = "\u6211\u7684",
                    color = Color(
                        if (selectedTopTab === TopTab.My) {
                            0xFF333333
                        } else {
                            0xFF343434
                        }
                    ),
                    fontSize = if (selectedTopTab === TopTab.My) 18.sp else 17.sp,
                    fontWeight = if (selectedTopTab === TopTab.My) FontWeight.Bold else FontWeight.Medium
                )
            }
        )
        // Same scheme as the first tab. Any value other than TopTab.Courses, including My, leaves
        // this tab unselected.
        val isCourseSelected = selectedTopTab === TopTab.Courses
        Tab(
            selected = isCourseSelected,
            onClick = { onTopTabSelected(TopTab.Courses) },
            text = {
                Text(
                    text = "\u7cbe\u8bb2",
                    color = Color(
                        if (selectedTopTab === TopTab.Courses) {
                            0xFF333333
                        } else {
                            0xFF343434
                        }
                    ),
                    fontSize = if (selectedTopTab === TopTab.Courses) 18.sp else 17.sp,
                    fontWeight = if (selectedTopTab === TopTab.Courses) FontWeight.Bold else FontWeight.Medium
                )
            }
        )
    }
}
