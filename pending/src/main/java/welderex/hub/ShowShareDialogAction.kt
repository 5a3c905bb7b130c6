package welderex.hub

import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareNewActivity

class ShowShareDialogAction(private val activity: ExamResultShareNewActivity) : () -> Unit {
    override fun invoke() {
        // The dialog is shown whether or not shareResult is set.
        if (activity.shareResult == null) {
            activity.shareBottomDialog.show()
            return
        }
        activity.shareBottomDialog.show()
    }
}
