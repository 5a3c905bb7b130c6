package cn.telleto.android.digitize.module.exam.vm

import com.welderex.collection.api.DBCollectionApi

suspend fun ExamQuestionViewModel.setWordMasterishAsync(removePageCallback: (String, Boolean) -> Unit) {
    // Null counts as not mastered, so the first toggle writes level "4".
    val currentStudiedFlag = hasMaster.value ?: false

    // 更新数据库中的熟悉度等级
    DBCollectionApi.updateWordFamiliar(uwid.toString(), if (currentStudiedFlag) "1" else "4")

    // 更新LiveData
    hasMaster.postValue(!currentStudiedFlag)

    val currentUwid = uwid
    // The callback gets the flag from before the toggle.
    if (currentUwid != null) {
        removePageCallback(currentUwid, currentStudiedFlag)
    }
}
