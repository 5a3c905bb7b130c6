/*
 * Asks the review database to clear this book's review data. The completion callback launches on
 * the main dispatcher in the given scope to reload the today numbers, then redraw the chart.
 */
package cn.telleto.android.digitize.module.lesson.ui

import welderex.hub.DatabaseHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TodayNumbersLoadTask(val split: StudyReviewFragmentSplit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        DatabaseHolder.reviewLearningDb.clearReviewDatas2(split.bookId) {
            scope.launch(Dispatchers.Main) {
                split.refreshTodayNumbers()
                split.refreshChartData()
            }
        }
    }
}
