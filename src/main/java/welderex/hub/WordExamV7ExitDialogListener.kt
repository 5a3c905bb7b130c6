/*
 * Handles a tap on the word exam's exit dialog, passed as a function value: the positive button
 * calls confirmExit on the exam activity before the dialog closes.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.module.exam.activity.WordExamV7Activity

class WordExamV7ExitDialogListener(private val activity: WordExamV7Activity) : (DialogInterface?, Int) -> Unit {
    override fun invoke(dialog: DialogInterface?, which: Int) {
        // Any button other than the positive one only dismisses.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.confirmExit()
        }
        // This runs after confirmExit for every button; a null dialog is not dismissed.
        dialog?.dismiss()
    }
}
