/*
 * Shows the manage dropdown under the tapped button once the grant check passes and a fragment is
 * attached. Each call inflates a new menu and PopupWindow and wires the menu's two items to
 * actions that receive the popup.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.lib.lesson.databinding.LayoutLessonMamageMenuBinding
import welderex.hub.ViewUtils2

/**
 * 管理按钮（manageButton）点击监听器
 *
 * 逻辑：
 * 1. 若 viewModel.isGrantAuthorized 返回 true，不弹菜单
 * 2. 当前 Fragment 不存在或未 added 时直接返回
 * 3. 否则在按钮下方弹出 PopupWindow 菜单，
 *    两个菜单项分别绑定 [ManageItem1Action] 与 [ManageItem2Action]（300ms 防抖）
 *
 * @param activity 所属的 [LessonUnitListActivity]，持有 currentFragment、viewModel 等
 */
class ManageMenuClickListener(private val activity: LessonUnitListActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        if (activity.viewModel.isGrantAuthorized(activity)) return
        // 当前无可用 Fragment：直接返回
        if (activity.currentFragment?.isAdded != true) return

        // 构建 PopupWindow 布局
        val inflater = LayoutInflater.from(activity)
        // Inflated with no parent; the PopupWindow below becomes its container.
        val manageMenuBinding = LayoutLessonMamageMenuBinding.inflate(inflater, null, false)
        // The last argument, true, makes the popup focusable, so it takes focus and key events
        // such as back.
        val popupWindow = PopupWindow(
            manageMenuBinding.root,
            WelderexAppUiApi.dip2px(80f), // 固定宽度
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // A non-null background lets outside touches dismiss the popup on older Android releases.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.isOutsideTouchable = true
        popupWindow.showAsDropDown(
            view,
            -WelderexAppUiApi.dip2px(21f),
            0,
            Gravity.END
        )

        // Each action gets the popup and the activity; taps within 300 ms are debounced.
        ViewUtils2.setDebouncedClick(manageMenuBinding.manageItem1, 300L, ManageItem1Action(popupWindow, activity))
        ViewUtils2.setDebouncedClick(manageMenuBinding.manageItem2, 300L, ManageItem2Action(popupWindow, activity))
    }
}
