package cn.telleto.android.digitize.module.exam.vm

import com.welderex.collection.api.DBCollectionApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ExamQuestionViewModel.setWordMasterishAsync(removePageCallback: (String, Boolean) -> Unit) {
    // Null counts as not mastered, so the first toggle writes level "4".
    val currentStudiedFlag = hasMaster.value ?: false

    // 更新数据库中的熟悉度等级
    DBCollectionApi.updateWordFamiliar(uwid.toString(), if (currentStudiedFlag) "1" else "4")

    // 更新LiveData: set on Main before returning, so the next toggle reads the new value
    withContext(Dispatchers.Main) { hasMaster.value = !currentStudiedFlag }

    val currentUwid = uwid
    // The callback gets the flag from before the toggle.
    if (currentUwid != null) {
        removePageCallback(currentUwid, currentStudiedFlag)
    }
}
