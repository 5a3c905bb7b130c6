/*
 * Builds one MemorizeUnitInfo for each word-bank key in the user's review plans and posts the list
 * to memorizeList. Null keys are dropped first, and each key's learning mode then picks the
 * loader.
 */
package cn.telleto.android.digitize.module.home.vm

import cn.telleto.android.digitize.pojo.LearningMode
import cn.telleto.android.digitize.pojo.MemorizeUnitInfo
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi2
import welderex.hub.isCETVocabularyQuizModeSupported

internal suspend fun MemorizeViewModel.loadUserMemorizeList1() {
    val memorizedIdiomList = ReviewLearningDb.getUserReviewPlanList2().map {
        it.indexkey
    }.filterNotNull()
    val list = mutableListOf<MemorizeUnitInfo>()
    for (indexkey in memorizedIdiomList) { // 词库key
        val dbSetting = StudyPlanApi2.getExamPhaseSettings(indexkey).learningMode
        // The split loader runs only when the key lacks CET quiz-mode support and the mode is not
        // Practice; a Practice key always takes the plain loader.
        val info = if (!indexkey.isCETVocabularyQuizModeSupported() &&
            dbSetting != LearningMode.Practice) {
            // 普通学习模式,非四六级的采用分词显示。
            StudyPlanApi2.loadMemorizeUnitInfoSplit(indexkey)
        } else {
            StudyPlanApi2.loadMemorizeUnitInfo(indexkey)
        }
        list.add(info)
    }
    memorizeList.postValue(list)
}
