/*
 * Emits one CourseItemCard per course, in list order, and passes all cards the same click
 * callback. Reading courses.value makes this recompose when the list is replaced. Every card is
 * composed at once, not lazily.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import welderex.hub.CourseItemCard

// ---------- 课程列表容器 ----------
@Composable
fun CourseListContent(
    courses: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>>,
    onModuleClick: (HomeModuleInfo.HomeModuleIntroInfo, String?) -> Unit
) {
    for (course in courses.value) {
        CourseItemCard(
            course,
            onModuleClick,
        )
    }
}
