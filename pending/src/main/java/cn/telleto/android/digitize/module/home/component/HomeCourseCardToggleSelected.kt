package cn.telleto.android.digitize.module.home.component

import welderex.hub.Callback

/**
 * 首页课程卡片的切换选择回调方法
 */
private class HomeCourseCardToggleSelected(private val onToggleSelected: Callback?) : Callback {
    /**
     * A null callback makes this a no-op; nothing else runs.
     */
    override operator fun invoke() {
        // 切换当前课程卡片的选择状态
        onToggleSelected?.invoke()
    }
}
