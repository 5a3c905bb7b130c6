/*
 * Saves one history record for the current task with task index 0, progress 0 and result "1", then
 * invokes the success callback.
 */
package cn.telleto.android.digitize.module.listen.vm

import cn.telleto.android.digitize.pojo.ReadHistoryEntity
import welderex.hub.HistoryRecords

class SaveListenSimpleHistoryRecordAction(private val viewModel: ListenTrainViewModel, private val successCallback: () -> Unit) {
    operator fun invoke() {
        val recordEntity = ReadHistoryEntity()
        recordEntity.source = viewModel.taskId
        recordEntity.taskIndex = 0
        recordEntity.progress = 0
        recordEntity.result = "1"
        HistoryRecords.save(recordEntity)
        successCallback.invoke()
    }
}
