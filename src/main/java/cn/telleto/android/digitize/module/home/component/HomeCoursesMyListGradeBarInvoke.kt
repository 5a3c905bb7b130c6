/*
 * Holds a ready-made list of recommended items and passes that same list, unfiltered, to the
 * grade-bar callback each time it is invoked.
 */
package cn.telleto.android.digitize.module.home.component

import welderex.hub.GradeRecommendItem

/**
 * 文件作用：
 * 首页「我的课程」模块 - 阶条点击无参 action。
 */
internal class HomeCoursesMyListGradeBarInvoke(
    private val onGradeBarClick: (List<GradeRecommendItem>) -> Unit,
    private val recommendedItems: List<GradeRecommendItem>,
) : () -> Unit {
    override fun invoke() {
        onGradeBarClick(recommendedItems)
    }
}
