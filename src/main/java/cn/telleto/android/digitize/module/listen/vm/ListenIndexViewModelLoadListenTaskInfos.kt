/*
 * Turns listen tasks into exam phase entries. Each entry is marked passed and is flagged finished
 * when the current user has history for it. Each gets a question count from its material file, and
 * the finished flag and the list are then posted.
 */
package cn.telleto.android.digitize.module.listen.vm

import cn.telleto.android.digitize.pojo.ExamPhaseInfo
import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import cn.telleto.android.digitize.pojo.ReadPlanInfo
import cn.telleto.android.digitize.repo.impl.DaoListenHistoryConstants
import com.welderex.framework.api.WelderexAppAccountApi

internal fun ListenIndexViewModel.loadListenTaskInfosBody(tasks: ArrayList<ReadPlanInfo.ListenTaskInfo>) {
    val list = mutableListOf<ExamPhaseInfo>()
    tasks.forEach { task ->
        val p = ExamPhaseInfo()
        p.title = task.title
        p.subtitle = task.subtitle
        p.id = task.id
        p.phase = 11
        p.passed = true

        val listenRecordInfo = task.id?.let { id ->
            DaoListenHistoryConstants.daoListenHistory.loadListenHistory(
                WelderexAppAccountApi.currentLoginUserUid,
                id
            )
        }
        // A task without an id skips the history lookup and counts as 0 rows.
        val finished = (listenRecordInfo?.size ?: 0) > 0 || p.progress > 0
        if (finished) {
            p.finished = true
        }

        val listenData = task.id?.let { id ->
            runCatching {
                val filePath = "data/$id.bin"
                val data = getCikuDataByKey(filePath, ".listen")
                return@runCatching gson.fromJson(data, ReadMaterialInfo::class.java)
            }.getOrNull()
        }
        var questionCount = 1
        listenData?.tasks?.firstOrNull()?.question?.let { questionCount = it.size }
        p.count = questionCount

        list.add(p)
    }
    // An empty task list gives true here, and this flag is posted before the list itself.
    val finished = list.all { it.finished }
    loadingLiveData.postValue(finished)
    taskLiveData.postValue(list)
}
