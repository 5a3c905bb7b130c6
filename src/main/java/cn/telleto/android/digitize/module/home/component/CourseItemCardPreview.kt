/*
 * Previews a course card using a mock course with a title, an introduction, a system gallery
 * drawable as coverRes and a recommendation line, rendered through CourseItemCard with a click
 * handler that does nothing.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.RecommendTodayInfo
import welderex.hub.CourseItemCard

// ---------- Preview ----------
@Preview
@Composable
fun CourseItemCardPreview() {
    val mock = HomeModuleInfo.HomeModuleIntroInfo().apply {
        title = "每周课程精选"
        introduction = "精选优质课程内容，每日更新推荐"
        coverRes = android.R.drawable.ic_menu_gallery
        recommendTodayInfo = RecommendTodayInfo().apply {
            // This long mixed-language sentence shows how the bottom text wraps.
            title =
                "In everyday English，people usually say build up rather than accumulate.在日常英语中，人们一般在说build up，而不说accumlate"
        }
    }
    CourseItemCard(course = mock, onClick = { _, _ -> })
}
