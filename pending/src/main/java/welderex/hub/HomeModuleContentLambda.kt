/*
 * Captures a modifier, view model, flag and click callback so that calling the object renders
 * HomeCourseListScreen with those same values.
 */
package welderex.hub

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.RecommendTodayInfo

/**
 * Runs [HomeCourseListScreen] again with the captured arguments.
 */
class HomeModuleContentLambda(
    private val modifier: Modifier,
    private val state: HomeCoursesViewModel,
    private val flag: Boolean,
    private val onItemClick: (
        HomeModuleInfo.HomeModuleIntroInfo,
        RecommendTodayInfo
    ) -> Unit
) {
    @Composable
    operator fun invoke() {
        HomeCourseListScreen(
            modifier = modifier,
            state = state,
            flag = flag,
            onItemClick = onItemClick
        )
    }
}
