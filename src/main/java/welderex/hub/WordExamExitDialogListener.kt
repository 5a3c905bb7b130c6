/*
 * Tells the exam activity the exit was confirmed only when the positive button is pressed, then
 * dismisses the dialog whichever button was used.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.exam.activity.WordExamActivity

class WordExamExitDialogListener(val activity: WordExamActivity) : (DialogInterface?, Int) -> Unit {
    override fun invoke(dialog: DialogInterface?, which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.onDialogConfirmed()
        }
        dialog?.dismiss()
    }
}
