/*
 * Acts as an (Int) -> Unit callback that shows the exam-done dialog for the given activity. It
 * passes the view model's book id, its review-only flag and the count it receives.
 */
package cn.telleto.android.digitize.module.exam.activity

import android.content.Intent
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareNewActivity
import cn.telleto.android.digitize.widgets.dialog.DialogFactory

class ExamDoneDialogLambda(
    private val activity: ExamStartSplitActivity
) : (Int) -> Unit {

    override fun invoke(count: Int) {
        activity.apply {
            DialogFactory.showExamTodayDone(
                this@apply, viewModel.bookId, viewModel.isReviewOnly, count, {
                    // The first callback opens the result share screen for the same book with
                    // exam_phase 999, and the second only sets phaseFinished.
                    val intent =
                        Intent(
                            this@apply,
                            ExamResultShareNewActivity::class.java
                        )
                    intent.putExtra("extra_book_id", viewModel.bookId)
                    intent.putExtra("exam_phase", 999)
                    startActivity(intent)
                }, {
                    viewModel.phaseFinished = true
                }
            )
        }
    }
}
