package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import android.view.View

/**
 * 批量删除按钮点击监听器
 *
 * 逻辑：调用 currentFragment 的 startBatchDelete，
 * 并传入 [BatchDeleteDoneCallback] 触发 activity.updateBuyPanel
 */
class BatchDeleteClickListener(private val activity: LessonUnitListActivity) : (View) -> Unit {

    override fun invoke(v: View) {
        // With no current fragment, nothing is deleted and the panel is not refreshed.
        activity.currentFragment?.startBatchDelete(BatchDeleteDoneCallback(activity))
    }
}
