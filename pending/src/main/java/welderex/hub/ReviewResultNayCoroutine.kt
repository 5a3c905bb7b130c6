/*
 * Handles a "nay" answer on the review screen. It logs the click, then stops audio playback and
 * records a failed learning record on the IO dispatcher. It then moves to the current word and, in
 * the callback, adds that word to the adapter again.
 */
package welderex.hub

import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNUSED_VALUE")
suspend fun ReviewStudyActivity.reviewResultNay() {
    WelderexLogApi.info(logTag(), "btn_review_result_nay:Click ${System.currentTimeMillis()}")
    withContext(Dispatchers.IO) {
        viewModel().stopAudioListPlay()
        viewModel().addLearningRecord2(false)
    }
    // The callback sets pendingCount to the adapter's item count, or 0 when there is no adapter.
    // It does nothing when no word exists at currentIndex.
    ReviewStudyActivity.moveToWord(this, viewModel().currentIndex, false) {
        val dictWord = adapter?.getItem(viewModel().currentIndex)
        if (dictWord != null) {
            adapter?.addData(dictWord)
            viewModel().pendingCount = adapter?.itemCount ?: 0
        }
    }
}
