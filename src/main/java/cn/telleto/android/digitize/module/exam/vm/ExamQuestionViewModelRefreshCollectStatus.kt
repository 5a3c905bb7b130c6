package cn.telleto.android.digitize.module.exam.vm

import com.welderex.collection.api.DBCollectionApi

suspend fun ExamQuestionViewModel.refreshCollectStatusAsync() {
    // Re-reads the collection state for the current uwid into flagged, unless uwid moved on
    // meanwhile.
    val id = uwid
    val inCollection = DBCollectionApi.isWordInCollection(id)
    if (id == uwid) flagged.set(inCollection)
}
