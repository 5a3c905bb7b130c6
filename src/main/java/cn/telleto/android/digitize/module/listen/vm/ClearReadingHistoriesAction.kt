/*
 * Clears stored history for the current task, if set, then always invokes the callback.
 */
package cn.telleto.android.digitize.module.listen.vm

import welderex.hub.HistoryRecords

class ClearReadingHistoriesAction(private val viewModel: ListenTrainViewModel, private val callback: () -> Unit) {
    operator fun invoke() {
        viewModel.taskId?.let { HistoryRecords.clear(it) }
        callback()
    }
}
