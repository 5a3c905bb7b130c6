/*
 * Acts as a no-argument callback that starts a coroutine on the activity, clears phaseFinished,
 * then reloads exam phase info for the given book.
 */
package cn.telleto.android.digitize.module.exam.activity

import kotlinx.coroutines.launch

class ExamSettingClickLambda(
    private val activity: ExamStartSplitActivity,
    private val bookId: String
) : () -> Unit {

    override fun invoke() {
        activity.launch {
            activity.viewModel.phaseFinished = false
            activity.viewModel.loadExamPhasesInfo2(
                bookId, false
            )
        }
    }
}
