package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import android.view.View

/**
 * 全选按钮点击监听器
 *
 * 逻辑：
 * 1. 切换 v.isSelected 状态
 * 2. 若选中：
 *    - binding.selectAllButton.isSelected = true
 *    - 调用 currentFragment.selectAll()
 * 3. 若取消选中：
 *    - binding.selectAllButton.isSelected = false
 *    - 调用 currentFragment.deselectAll()
 *
 * @param activity 所属的 [LessonUnitListActivity]，持有 binding、currentFragment 等
 */
class SelectAllToggleListener(private val activity: LessonUnitListActivity) : (View) -> Unit {

    override fun invoke(v: View) {
        // 切换选中状态
        val newSelected = !v.isSelected
        // The state is read from the clicked view. selectAllButton is set to match, so both stay
        // in step.
        v.isSelected = newSelected

        if (newSelected) {
            activity.binding.selectAllButton.isSelected = true
            // With no current fragment, only the selected state changes.
            activity.currentFragment?.selectAll()
        } else {
            activity.binding.selectAllButton.isSelected = false
            activity.currentFragment?.deselectAll()
        }
    }
}
