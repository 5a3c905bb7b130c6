/*
 * A null previous job lets the queued updates run at once; if one action throws, the later ones do
 * not run.
 */
package com.welderex.collection.ui.collection.vm

import kotlinx.coroutines.Job

/**
 * 等待上一次保存任务结束后，依次执行所有数据库更新操作
 */
class MoveCategorySaveJob(
    private val previousSaveJob: Job?,
    private val dbUpdateActions: List<() -> Unit>
) {
    suspend fun invoke() {
        previousSaveJob?.join()

        dbUpdateActions.forEach { it() }
    }
}
