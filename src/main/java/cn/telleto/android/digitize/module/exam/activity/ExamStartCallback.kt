/*
 * When called with a total study count, reads the book id and initialized flag from the activity's
 * view model and shows the today-done dialog, passing start and reset actions bound to the same
 * activity.
 */
package cn.telleto.android.digitize.module.exam.activity

import welderex.hub.DialogHelper
import welderex.hub.ExamStartAction
import welderex.hub.ExamStartResetAction

internal class ExamStartCallback(
    val activity: ExamStartSplitActivity
) : (Int) -> Unit {
    override fun invoke(allStudyCount: Int) {
        val splitViewModel = activity.viewModel
        val bookId = splitViewModel.bookId
        val initialized = splitViewModel.initialized
        DialogHelper.showTodayDoneDialog(
            activity,
            bookId,
            initialized,
            allStudyCount,
            ExamStartAction(activity),
            ExamStartResetAction(activity)
        )
    }
}
