/*
 * Click callback that dismisses the dialog in a shared holder when invoked; an empty holder is
 * ignored.
 */
package cn.telleto.android.digitize.module.exam.vm

import android.content.DialogInterface
import android.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissDialogAction(private val dialog: Ref.ObjectRef<AlertDialog?>) : (DialogInterface?) -> Unit {
    override fun invoke(di: DialogInterface?) {
        dialog.element?.dismiss()
    }
}
