/*
 * Click handler that passes a recommendation list, built by the caller beforehand, to
 * onGradeBarClick on each invoke.
 */
package cn.telleto.android.digitize.module.home.component

import welderex.hub.GradeRecommendItem

/**
 * 推荐课程点击回调，传入预先计算好的推荐列表
 */
internal class GradeBarClick(
    private val onGradeBarClick: (List<GradeRecommendItem>) -> Unit,
    private val recommendedItems: List<GradeRecommendItem>,
) : () -> Unit {
    override fun invoke() = onGradeBarClick.invoke(
        recommendedItems,
    )
}
