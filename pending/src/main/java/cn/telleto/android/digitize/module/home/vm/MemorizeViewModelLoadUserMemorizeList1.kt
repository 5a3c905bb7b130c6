package cn.telleto.android.digitize.module.home.vm

import cn.telleto.android.digitize.pojo.LearningMode
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo
import welderex.hub.DatabaseHolder

internal suspend fun MemorizeViewModel.loadUserMemorizeList1() {
    // Null index keys are dropped, and duplicates are kept, so the same key loads twice.
    val memorizedIdiomList = DatabaseHolder.api.getUserReviewPlanList().map {
        it.indexkey
    }.filterNotNull()
    val list = mutableListOf<MemorizeUnitInfo>()
    for (indexkey in memorizedIdiomList) { // 词库key
        val dbSetting = DatabaseHolder.api.getExamPhaseSettings(indexkey).first
        // Practice mode or CET-quiz-capable keys load the unsplit unit info.
        val info = if (!indexkey.isCETVocabularyQuizModeSupported() &&
            dbSetting != LearningMode.Practice) {
            // 普通学习模式,非四六级的采用分词显示。
            DatabaseHolder.api.loadMemorizeUnitInfoSplit(indexkey)
        } else {
            DatabaseHolder.api.loadMemorizeUnitInfo(indexkey)
        }
        list.add(info)
    }
    // Posted once after all keys load, in review plan order.
    memorizeList.postValue(list)
}
