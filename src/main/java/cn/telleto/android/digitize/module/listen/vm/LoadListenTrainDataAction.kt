/*
 * Loads one listening task's material by id and publishes it through the view model's live data.
 * The view model is reset first: read history cleared, task id and list stored, review index
 * posted as zero. Questions and choices of the first task get their history entities from stored
 * records, and the choices become the read history. Parsing runs synchronously on the calling
 * thread, and observers receive the values later through postValue.
 */
package cn.telleto.android.digitize.module.listen.vm

import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import welderex.hub.ComposerCache
import welderex.hub.HistoryRecords

class LoadListenTrainDataAction(private val viewModel: ListenTrainViewModel, private val taskId: String,
                                private val tasks: ArrayList<String>) {
    operator fun invoke() {
        viewModel.readHistory.clear()
        viewModel.taskId = taskId
        viewModel.trainList = tasks
        ComposerCache.postIntValue(viewModel.reviewLiveData, 0)
        // For tasks [a, b, c]: with taskId b, trainId becomes c; with c it keeps its old value;
        // with an id not in the list, indexOf gives -1 and trainId becomes a.
        val index = tasks.indexOf(taskId)
        if (index + 1 < tasks.size) {
            viewModel.trainId = tasks[index + 1]
        }
        val data = viewModel.getCikuDataByKey("data/$taskId.bin", ".listen")
        val cikuInfo: ReadMaterialInfo = viewModel.gson.fromJson(data, ReadMaterialInfo::class.java)
        viewModel.progressLiveData.postValue(cikuInfo)
        val readTask = cikuInfo.tasks?.firstOrNull()
        readTask?.reformatQuestions()
        readTask?.question?.forEach {
            // Posts true to the play live data when a question has English text but no content.
            if (it.content.isNullOrEmpty() && !it.en.isNullOrEmpty()) {
                viewModel.playLiveData.postValue(true)
            }
            it.historyEntity = HistoryRecords.create(it.taskIndex, it.index, taskId)
        }
        readTask?.choice?.let { choices ->
            choices.forEach { choice ->
                choice.historyEntity = HistoryRecords.create(choice.taskIndex, choice.index, taskId)
            }
            viewModel.readHistory.addAll(choices)
        }
        // Positions are one-based, so the first choice gets 1.
        viewModel.readHistory.forEachIndexed { i, readQuestion ->
            readQuestion.adapterPosition = i + 1
        }

        viewModel.taskLiveData.postValue(viewModel.readHistory)
        viewModel.pageLiveData.postValue(readTask?.plainWxfxContent)
        viewModel.readStatusLiveData.postValue(readTask?.plainTranslateContent)

        // An empty question list also counts as all recorded, while a missing first task skips
        // this check.
        if (readTask?.question?.all { que -> que.historyEntity != null } == true) {
            viewModel.historyLiveData.postValue(true)
        }
        readTask?.let {
            viewModel.titleField.set(it.task)
            viewModel.errorLiveData.postValue(readTask)
        }
        // Passes false, so this update never emits the finish event.
        viewModel.updateReadProgress(cikuInfo, false)
    }
}
