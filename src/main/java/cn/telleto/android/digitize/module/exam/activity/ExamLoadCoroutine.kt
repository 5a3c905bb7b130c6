/*
 * Clears the split view model's loading flag, then reloads exam phase info for the given book.
 */
package cn.telleto.android.digitize.module.exam.activity

/**
 * 重新加载考试阶段信息
 */
suspend fun examLoadCoroutine(activity: ExamStartSplitActivity, bookId: String) {
    val splitViewModel = activity.viewModel
    splitViewModel.loading = false
    splitViewModel.loadExamPhasesInfo2(bookId, false)
}
