/*
 * Only while loading is false, marks the dtype record as synced, waits 300 ms and then sets
 * loading to true.
 */
package cn.telleto.android.digitize.module.lesson.vm

import cn.telleto.android.digitize.repo.database.api.LessonStudyDatabaseApi
import kotlinx.coroutines.delay

suspend fun BookWordCardViewModel.updateLearningRecordTask(dtype: String) {
    if (!loading.get()) {
        LessonStudyDatabaseApi.lessonStudyHelper.markSynced(dtype, "null")
        delay(300)
        loading.set(true)
    }
}
