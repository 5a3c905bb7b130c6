/*
 * When the book's exam settings lack phases 1, 4 or 7, each missing phase is saved as passed for
 * every word in the current question list, and the callback is then invoked.
 */
package cn.telleto.android.digitize.module.exam.vm

import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun ExamHomeViewModel.saveOtherQuestionProgressWhenEnd(callback: () -> Unit) {
    val examRequires = ReviewLearningDb.getExamQuizSetting2(bookId)
    
    val currentExamMap = listOf(1, 4, 7)
    val missingPhases = currentExamMap.filterNot { it in examRequires }
    
    // With three or more configured phases, nothing is saved and the callback is not called.
    if (examRequires.size < currentExamMap.size) {
        val currencyQuestions = questionList.value
        if (currencyQuestions != null) {
            val groups = currencyQuestions.groupBy { it.uwid }
            groups.keys.filterNotNull().forEach { uwid ->
                missingPhases.forEach { phase ->
                    viewModelScope.launch(Dispatchers.IO) {
                        saveQuestionProgressDirect(
                            true,
                            uwid,
                            phase
                        )
                    }
                }
            }
        }
        callback.invoke()
    }
}
