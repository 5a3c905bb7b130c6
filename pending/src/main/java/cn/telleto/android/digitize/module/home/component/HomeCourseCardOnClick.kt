/*
 * Handles a click on a home course card. In manage mode the click only toggles the card's
 * selection; otherwise it sends the course to onClick with null as the second argument.
 */
package cn.telleto.android.digitize.module.home.component

import cn.telleto.android.digitize.pojo.HomeModuleInfo
import welderex.hub.Callback
import welderex.hub.CheckedAction

/**
 * 首页课程卡片的点击方法
 */
private class HomeCourseCardOnClick(
    private val isManageMode: Boolean,
    private val onToggleSelected: Callback?,
    private val onClick: CheckedAction,
    private val course: HomeModuleInfo.HomeModuleIntroInfo
) : Callback {
    /**
     * If onToggleSelected is null in manage mode, the click does nothing and does not fall through
     * to onClick.
     */
    override operator fun invoke() {
        // 如果当前管理模式
        if (isManageMode) {
            // 切换当前课程卡片的选择状态
            onToggleSelected?.invoke()
            // 返回
            return
        }

        // 触发点击回调
        onClick.invoke(course, null)
    }
}
