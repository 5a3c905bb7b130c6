/*
 * Attaches a ReadHistoryStore entry to every question of the material, then reports through the
 * view model's fields how far readTasks is filled.
 */
package cn.telleto.android.digitize.module.reader.vm

import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import cn.telleto.android.digitize.pojo.ReadStatusEvent
import welderex.hub.ReadHistoryStore

suspend fun ReadTrainingViewModel.updateReadProgress(
    materialInfo: ReadMaterialInfo,
    needCheck: Boolean?
) {
    materialInfo.tasks?.forEach { task ->
        task.question?.forEach { quest ->
            quest.historyEntity = ReadHistoryStore.create(
                taskIndex = task.taskIndex,
                questionIndex = quest.index,
                currentBookId.toString()
            )
        }
    }
    // When every question has an entry, this is -1 and isSaving becomes true; otherwise resultData
    // gets the first unfilled position.
    val notFilled = readTasks.indexOfFirst { it.historyEntity == null }
    isSaving.postValue(notFilled == -1)
    resultData.postValue(notFilled)
    pageNumber.postValue("0")
    if (needCheck == true && readTasks.size == readTasks.count { it.historyEntity != null }) {
        statusEvents.tryEmit(ReadStatusEvent("event_finish"))
    }
}
