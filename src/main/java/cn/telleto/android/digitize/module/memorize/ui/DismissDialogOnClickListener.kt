/*
 * Stateless click callback: dismisses the dialog if present, ignoring the button index.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.content.DialogInterface

internal object DismissDialogOnClickListener : (DialogInterface?, Int) -> Unit {
    override fun invoke(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
