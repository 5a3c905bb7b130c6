/*
 * Starts a batch download on the current fragment, passing a completion hook that refreshes the
 * buy panel.
 */
package com.welderex.lib.lesson.module.fwl

import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import android.view.View

/**
 * 批量下载按钮点击监听器
 *
 * 逻辑：调用 currentFragment 的 startBatchDownload，
 * 并传入 [BatchDownloadDoneCallback] 触发 activity.updateBuyPanel
 */
class BatchDownloadClickListener(private val activity: LessonUnitListActivity) : (View) -> Unit {

    override fun invoke(v: View) {
        // With no current fragment, the click does nothing.
        activity.currentFragment?.startBatchDownload(BatchDownloadDoneCallback(activity))
    }
}
