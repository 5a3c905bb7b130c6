/*
 * Waits 600 ms, then reads the review view model and book id from the activity and, on that view
 * model's scope on the IO dispatcher, runs ReviewDataLoader with a no-op action.
 */
package cn.telleto.android.digitize.module.lesson.ui

import androidx.lifecycle.viewModelScope
import welderex.hub.ReviewDataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun ExamResultShareCoroutine(activity: ExamResultShareActivity) {
    delay(600L)
    
    val viewModel = activity.reviewViewModel
    val bookId = activity.bookId
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        ReviewDataLoader(bookId, ExamResultShareNoOpAction, viewModel, false).load()
    }
}
