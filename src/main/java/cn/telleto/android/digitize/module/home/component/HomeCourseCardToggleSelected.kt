/*
 * Wraps an optional selection-toggle callback so that calling it does nothing when the callback is
 * null.
 */
package cn.telleto.android.digitize.module.home.component

/**
 * 首页课程卡片的切换选择回调方法
 */
private class HomeCourseCardToggleSelected(private val onToggleSelected: (() -> Unit)?) : () -> Unit {
    override operator fun invoke() {
        // 切换当前课程卡片的选择状态
        onToggleSelected?.invoke()
    }
}
