/*
 * A function object that forwards every invocation to the stored onBack.
 */
package cn.telleto.android.digitize.module.exam.ui

/**
 * 头部返回按钮的点击，转发给 onBack
 */
class HeaderBackAction(
    private val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBack.invoke()
    }
}
