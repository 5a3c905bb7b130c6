/*
 * Waits 600 ms, then reads the review view model, book id and exam phase from the activity and, on
 * that view model's scope on the IO dispatcher, creates an ExamResultShareNewLoader from them with
 * a no-op action.
 */
package cn.telleto.android.digitize.module.lesson.ui

import androidx.lifecycle.viewModelScope
import welderex.hub.ExamResultShareNewLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun ExamResultShareNewCoroutine(activity: ExamResultShareNewActivity) {
    delay(600L)
    
    val viewModel = activity.reviewViewModel
    val bookId = activity.bookId
    val examPhase = activity.examPhase
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        ExamResultShareNewLoader(bookId, ExamResultShareNewNoOpAction, viewModel, examPhase)
    }
}
