/*
 * Keeps a course item and its click callback, and composes CourseRecommendCard with those same two
 * values whenever Content runs.
 */
package cn.telleto.android.digitize.module.exam.ui

import androidx.compose.runtime.Composable
import welderex.hub.GradeRecommendItem

/**
 * 以相同参数重新组合课程推荐卡片
 */
class CourseRecommendCardContent(
    private val item: GradeRecommendItem,
    private val onClick: () -> Unit,
) {

    @Composable
    fun Content() {
        CourseRecommendCard(item, onClick)
    }
}
