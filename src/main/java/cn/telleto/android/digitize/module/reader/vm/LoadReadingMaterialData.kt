/*
 * Loads a book's reading material from its data file and flattens every task's questions into
 * readTasks. It then restores progress and publishes the material and the question list.
 */
package cn.telleto.android.digitize.module.reader.vm

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import com.welderex.log.api.WelderexLogApi

suspend fun ReadTrainingViewModel.loadReadingMaterialData(bookId: String) {
    readTasks.clear()
    resultData.postValue(0)
    runCatching {
        val dataStr = getCikuDataByKey("data/$bookId.bin", ".read")
        val materialInfo = gson.fromJson(dataStr, ReadMaterialInfo::class.java)
        // Each task gets its index before its questions are reformatted and appended, so readTasks
        // holds questions in task order.
        materialInfo.tasks?.forEachIndexed { index, taskBean ->
            taskBean.taskIndex = index
            taskBean.reformatQuestions()
            taskBean.question?.apply(readTasks::addAll)
        }
        // Positions count from 1 across all tasks: with two tasks of 3 questions each, the second
        // task's first question gets 4.
        readTasks.forEachIndexed { index, bean ->
            bean.adapterPosition = index + 1
        }
        updateReadProgress(materialInfo, false)
        materialData.postValue(materialInfo)
        errorData.postValue(readTasks)
    }.onFailure {
        WelderexLogApi.exception(BaseViewModel.TAG, it)
    }
}
