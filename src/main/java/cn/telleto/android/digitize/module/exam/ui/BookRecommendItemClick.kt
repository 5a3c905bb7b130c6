/*
 * A function object that forwards each invocation to the wrapped onItemClick callback.
 */
package cn.telleto.android.digitize.module.exam.ui

/**
 * 教材卡片的点击，转发给 onItemClick
 */
class BookRecommendItemClick(
    private val onItemClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onItemClick.invoke()
    }
}
