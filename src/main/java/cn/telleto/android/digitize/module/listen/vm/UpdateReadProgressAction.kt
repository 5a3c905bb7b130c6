/*
 * Recreates history entities for every choice of every task in the material, then derives progress
 * from the view model's read history. The first entry without a history entity is where review
 * resumes, and the speed live data turns true only when no entry lacks one.
 */
package cn.telleto.android.digitize.module.listen.vm

import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import cn.telleto.android.digitize.pojo.ReadStatusEvent
import welderex.hub.ComposerCache
import welderex.hub.HistoryRecords

class UpdateReadProgressAction(private val materialInfo: ReadMaterialInfo,
                               private val viewModel: ListenTrainViewModel,
                               private val needCheck: Boolean?) {
    operator fun invoke() {
        materialInfo.tasks?.let { tasks ->
            for (task in tasks) {
                task.choice?.let { choices ->
                    for (choice in choices) {
                        choice.historyEntity = HistoryRecords.create(task.taskIndex, choice.index,
                                viewModel.taskId.toString())
                    }
                }
            }
        }
        // Example: with entries recorded, recorded, empty, index is 2 and review is posted 2; when
        // all are recorded it is -1.
        val index = viewModel.readHistory.indexOfFirst { it.historyEntity == null }
        viewModel.speedLiveData.postValue(index == -1)
        ComposerCache.postIntValue(viewModel.reviewLiveData, index)
        // Finished once every question has a history record
        if (needCheck == true && viewModel.readHistory.size == viewModel.readHistory.count { it.historyEntity != null }) {
            viewModel.statusEvents.tryEmit(ReadStatusEvent("event_finish"))
        }
    }
}
