/*
 * Handles the dialog's delete click by dismissing the dialog and launching a coroutine on the
 * fragment. The coroutine runs the fragment's batch deletion on the IO dispatcher and then calls
 * the reset callback.
 */
package com.welderex.lib.lesson.module.unitlist

import android.content.DialogInterface

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 批量删除确认弹窗的"删除"点击回调。
 *
 * 关闭弹窗 → 切换到 IO 线程执行删除 → 回调重置业务逻辑。
 */
class BatchDeleteConfirmListener(
    private val fragment: LessonUnitListFragment,
    private val resetCallback: () -> Unit
) : (DialogInterface?) -> Unit {

    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()
        fragment.launch {
            withContext(Dispatchers.IO) {
                fragment.deleteBatchItems()
            }
            // This runs only after deleteBatchItems has returned, back on the launching context;
            // if deletion throws, reset is skipped.
            resetCallback()
        }
    }
}
