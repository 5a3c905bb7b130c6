/*
 * Sets up IDE previews, 360dp wide with a background, for the home course card and the course
 * list. The card preview fills in one sample module entry by hand, while the list preview gets its
 * data from a view model built with isPreview = true.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import cn.telleto.android.digitize.module.home.vm.WeeklyCoursesViewModel
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.RecommendTodayInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun HomeCourseCardPreview() {
    val info = HomeModuleInfo.HomeModuleIntroInfo().apply {
        coverRes = R.drawable.cover_module_default
        title = "商务英语核心课程"
        introduction = "涵盖商务邮件、谈判技巧等实用内容，帮助快速提升职场英语能力"
        recommendTodayInfo = RecommendTodayInfo().apply { title = "今日推荐：商务邮件写作规范" }
    }
    MaterialTheme {
        Surface(color = Color.White) {
            // Both play-callback arguments are ignored, so taps do nothing in the preview.
            HomeCourseCard(item = info, isModule = true, onPlayClick = { _, _ -> })
        }
    }
}

@Preview(showBackground = true, widthDp = 360)
@Composable
private fun HomeCourseListPreview() {
    courseListScreen(viewModel = WeeklyCoursesViewModel(isPreview = true), onPlayClick = { _, _ -> })
}
