/*
 * Builds a saving history entity for each given question under the current task and saves each
 * one. The callback receives how many have result "1", plus every shown answer followed by <br>.
 * With no task id, nothing is saved and the callback gets (0, "").
 */
package cn.telleto.android.digitize.module.listen.vm

import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import welderex.hub.HistoryRecords

class SaveListenHistoryRecordAction(private val dataList: List<ReadMaterialInfo.ReadQuestion>,
                                    private val successCallback: (Pair<Int, String>) -> Unit,
                                    private val viewModel: ListenTrainViewModel) {
    operator fun invoke() {
        var answer = ""
        var correctCount = 0
        val taskId = viewModel.taskId
        val readRecords = dataList.mapNotNull { question -> taskId?.let { question.getSavingHistoryEntity(it) } }
        readRecords.forEach {
            if (it.result == "1") {
                correctCount++
                var progressCount = it.progress ?: 0
                progressCount++
            }
            answer += "${it.showingAnswer}<br>"
            HistoryRecords.save(it)
        }
        successCallback.invoke(Pair(correctCount, answer))
    }
}
