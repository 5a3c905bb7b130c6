package welderex.hub

import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareNewActivity

class ShowShareDialogAction(private val activity: ExamResultShareNewActivity) : () -> Unit {
    override fun invoke() {
        // The dialog is shown whether or not a share result is set (the screen keeps none).
        activity.shareBottomDialog.show()
    }
}
