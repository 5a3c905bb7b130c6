/*
 * Dialog callback that dismisses the dialog it receives and does nothing for null; CANCEL_CALLBACK
 * is one shared instance of arity 1.
 */
package cn.telleto.android.digitize.module.auth.ui

import android.content.DialogInterface
import kotlin.jvm.internal.Lambda

class CancelDialogCallback(arity: Int) : Lambda<Unit>(arity), Function1<DialogInterface?, Unit> {
    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()
    }

    companion object {
        @JvmField
        val CANCEL_CALLBACK = CancelDialogCallback(1)
    }
}
