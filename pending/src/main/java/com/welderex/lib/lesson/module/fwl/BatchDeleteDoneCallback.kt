/*
 * Completion hook handed to startBatchDelete; it refreshes the buy panel without forcing or
 * silencing.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity

/**
 * 批量删除操作完成后的回调 lambda
 *
 * 逻辑：调用 activity.updateBuyPanel，刷新按钮状态
 */
class BatchDeleteDoneCallback(private val activity: LessonUnitListActivity) : () -> Unit {

    override fun invoke() {
        // Both flags false means a normal refresh.
        activity.updateBuyPanel(forceRefresh = false, markSilent = false)
    }
}
