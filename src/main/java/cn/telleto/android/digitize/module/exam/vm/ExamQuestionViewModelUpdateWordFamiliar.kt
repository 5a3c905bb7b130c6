/*
 * Publishes to hasMaster whether the current question's word has familiarity level 4; a null uwid
 * gives false.
 */
package cn.telleto.android.digitize.module.exam.vm

import com.welderex.collection.api.DBCollectionApi

suspend fun ExamQuestionViewModel.updateWordFamiliarAsync() {
    // With no question loaded, hasMaster is left unchanged.
    val current = currentQuestion.value ?: return

    val wordFamiliarLevel = current.uwid?.let { DBCollectionApi.findWordFamiliar(it) }
    hasMaster.postValue(wordFamiliarLevel == 4)
}
