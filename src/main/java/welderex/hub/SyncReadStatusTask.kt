/*
 * Fills each task choice in the material with its stored history entry, keyed by task index,
 * choice index and source. Reading progress then comes from the view model's answers: the first
 * answer without history drives the loading flag and LiveDataSetter, and when loadData is true a
 * finish event is emitted once every answer has history.
 */
package welderex.hub

import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import cn.telleto.android.digitize.pojo.ReadStatusEvent

fun syncReadStatusTask(
    data: ReadMaterialInfo,
    readViewModel: ReadViewModel,
    loadData: Boolean?
) {
    data.tasks?.forEach { t ->
        t.choice?.forEach { q ->
            q.historyEntity = HistoryEntityStore.getHistoryEntity(
                t.taskIndex,
                q.index,
                readViewModel.source.toString()
            )
        }
    }

    val choiceList = readViewModel.answers
    val firstUnfinishedIndex = choiceList.indexOfFirst { it.historyEntity == null }

    val loadingMoreLiveData = readViewModel.isLoadingMore

    // indexOfFirst returns -1 when no answer lacks history, which includes an empty list, so
    // isLoadingMore becomes true in that case.
    if (firstUnfinishedIndex == -1) {
        loadingMoreLiveData.postValue(true)
    } else {
        loadingMoreLiveData.postValue(false)
    }

    LiveDataSetter.post(firstUnfinishedIndex, readViewModel.taskIndex)

    if (loadData == true) {
        val totalCount = choiceList.size
        val finishedCount = choiceList.count { it.historyEntity != null }

        // An empty answer list counts as finished, since 0 equals 0 and the event is emitted.
        if (totalCount == finishedCount) {
            val readComplete = ReadStatusEvent("event_finish")

            readViewModel.statusEvents.tryEmit(readComplete)
        }
    }
}
