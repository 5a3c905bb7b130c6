/*
 * Reusable dialog click handler that dismisses its dialog, skipping a null dialog and ignoring
 * which button was pressed.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.content.DialogInterface

object DismissDialogAction : (DialogInterface?, Int) -> Unit {
    override fun invoke(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
