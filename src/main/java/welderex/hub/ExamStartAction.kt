package welderex.hub

import android.content.Intent
import cn.telleto.android.digitize.module.exam.activity.ExamStartSplitActivity
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareNewActivity

/**
 * The "done" action of the today-done dialog on the split exam start page: opens the result
 * share page of the page's book.
 */
class ExamStartAction(
    private val activity: ExamStartSplitActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, ExamResultShareNewActivity::class.java)
        intent.putExtra("extra_book_id", activity.viewModel.bookId)
        intent.putExtra("exam_phase", 999)
        activity.startActivity(intent)
    }
}
