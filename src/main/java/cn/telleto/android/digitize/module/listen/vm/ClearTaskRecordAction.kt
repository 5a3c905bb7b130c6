/*
 * Deletes the current task's stored history, clears each question's history entity, then posts
 * false to the history and record live data.
 */
package cn.telleto.android.digitize.module.listen.vm

import welderex.hub.HistoryRecords
import welderex.hub.LiveEvent

class ClearTaskRecordAction(private val viewModel: ListenTrainViewModel) {
    operator fun invoke() {
        viewModel.taskId?.let { HistoryRecords.clear(it) }
        val data = viewModel.errorLiveData.value
        data?.question?.forEach {
            it.historyEntity = null
        }
        viewModel.historyLiveData.postValue(false)
        // Reposts the same mutated task so observers redraw it without history; nothing is posted
        // when the error live data held no value.
        data?.let { viewModel.errorLiveData.postValue(it) }
        viewModel.recordLiveData.postValue(LiveEvent(false))
    }
}
