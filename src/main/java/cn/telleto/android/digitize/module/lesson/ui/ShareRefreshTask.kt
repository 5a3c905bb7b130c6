/*
 * Runs the fragment's new-word start action on the IO dispatcher, then reloads the today numbers
 * once that returns.
 */
package cn.telleto.android.digitize.module.lesson.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareRefreshTask(val split: StudyReviewFragmentSplit) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            split.startBtnClick(true)
        }
        split.refreshTodayNumbers()
    }
}
