/*
 * Turns a grade-bar tap into recommendations. Each invocation keeps the lessons whose level
 * contains the given level, maps each one to a GradeRecommendItem and hands the list to the
 * callback.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo
import welderex.hub.GradeRecommendItem

/**
 * 文件作用：
 * 首页「我的课程」模块 - 阶位条点击无参 action（按 level 从 allLessons 筛选）。
 */
internal class HomeCoursesMyListGradeBarClick(
    private val allLessons: List<HomeModuleIntroInfo>,
    private val onGradeBarClick: (List<GradeRecommendItem>) -> Unit,
    private val level: String,
) : () -> Unit {
    override fun invoke() {
        // Matching is by substring, not equality, and lessons with a null level are skipped.
        val filteredLessons = allLessons.filter { it.level?.contains(level) == true }
        val recommendedItems = filteredLessons.map { lesson ->
            val useDtype = lesson.dtype ?: ""
            // A null dtype or title becomes an empty string, while lessonDtype keeps the raw,
            // possibly null, dtype.
            GradeRecommendItem(
                dtype = useDtype,
                title = lesson.title ?: "",
                subtitle = lesson.subtitle,
                coverRes = lesson.coverRes,
                levelTag = lesson.levelTag,
                studyMinutesLabel = lesson.guide,
                lessonCountLabel = lesson.improve,
                actionLabel = "开始提升",
                module = lesson.grant,
                lessonDtype = lesson.dtype,
            )
        }
        onGradeBarClick(recommendedItems)
    }
}
