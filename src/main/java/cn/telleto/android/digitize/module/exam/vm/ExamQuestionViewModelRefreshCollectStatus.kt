package cn.telleto.android.digitize.module.exam.vm

import com.welderex.collection.api.DBCollectionApi

suspend fun ExamQuestionViewModel.refreshCollectStatusAsync() {
    // Re-reads the collection state for the current uwid into flagged.
    flagged.set(DBCollectionApi.isWordInCollection(uwid))
}
