/*
 * A dialog click handler, usable as a two-argument Kotlin function, that dismisses the dialog and
 * ignores the code.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.content.DialogInterface

object DismissDialogHandler : Function2<DialogInterface?, @JvmSuppressWildcards Int, Unit> {
    override fun invoke(dialog: DialogInterface?, code: Int) {
        dialog?.dismiss()
    }
}
