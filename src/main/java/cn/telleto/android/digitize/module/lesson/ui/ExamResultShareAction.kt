/*
 * Acts as an Int callback that does something only when both lists are null or empty. In that case
 * it builds a share action tied to the result activity and opens the today-done dialog with the
 * received count and the activity's book id and review-mode flag. Otherwise the call is a no-op.
 */
package cn.telleto.android.digitize.module.lesson.ui

import welderex.hub.DialogHelper
import welderex.hub.ShowShareDialogAction

/**
 * 考试结果回调：两个列表均为空时弹出结果对话框。
 *
 * @property firstList  第一个列表（null 或 empty 时才弹出对话框）
 * @property secondList 第二个列表（null 或 empty 时才弹出对话框）
 * @property activity   当前考试结果页面
 */
class ExamResultShareAction(
    private val firstList: List<String>?,
    private val secondList: List<String>?,
    private val activity: ExamResultShareNewActivity
) : (Int) -> Unit {

    /**
     * @param correctCount 传给对话框的数量
     */
    override fun invoke(correctCount: Int) {
        // 判空：两个列表都没有数据时才弹出对话框
        if (firstList.isNullOrEmpty() && secondList.isNullOrEmpty()) {
            // The share action is created only on the dialog path, so nothing is built when either
            // list has entries.
            val shareAction = ShowShareDialogAction(activity)

            dialogHelperCall(shareAction, correctCount)
        }
    }

    private fun dialogHelperCall(shareAction: ShowShareDialogAction, correctCount: Int) {
        DialogHelper.showTodayDoneDialog(
            activity,
            activity.bookId,
            activity.isReviewMode,
            correctCount,
            shareAction,
            null
        )
    }
}
