/*
 * Logs an event with the current book title, if any, then runs the fragment's review start action
 * on the IO dispatcher, and reloads the today numbers after that returns.
 */
package cn.telleto.android.digitize.module.lesson.ui

import com.welderex.framework.repo.io.api.EventLogger

import welderex.hub.CalendarUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogShareRefreshTask(val split: StudyReviewFragmentSplit) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            split.indexViewModel.unitInfo.value?.bookInfo?.title?.let {
                CalendarUtils.logEvent(EventLogger, "app_30_", it)
            }
            split.startBtnClick(false)
        }
        split.refreshTodayNumbers()
    }
}
