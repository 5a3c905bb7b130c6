/*
 * Runs the post-load steps of a review screen: on the IO dispatcher it logs the unit's book title
 * and clears the fragment's review state, then calls onReviewLoaded.
 */
package welderex.hub

import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadReviewCoroutine(
    private val fragment: StudyReviewFragmentSplit,
) {
    suspend fun run() {
        // If any link in the unitInfo-to-title chain is null, the event is skipped but the state
        // update still runs.
        withContext(Dispatchers.IO) {
            fragment.reviewViewModel().unitInfo.value?.bookInfo?.title?.let { AppMethodCallHandler.logEvent(it, "app_30_") }
            StudyReviewFragmentSplit.updateReviewState(fragment, false)
        }.let {
            // This runs only after withContext returns, so the IO work has finished by then, and
            // it runs back on the caller's dispatcher.
            fragment.onReviewLoaded()
        }
    }
}
