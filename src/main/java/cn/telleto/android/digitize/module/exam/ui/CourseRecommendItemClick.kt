/*
 * A function object that forwards every invocation to the stored onClick.
 */
package cn.telleto.android.digitize.module.exam.ui

/**
 * 课程卡片的点击，转发给 onClick
 */
class CourseRecommendItemClick(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
