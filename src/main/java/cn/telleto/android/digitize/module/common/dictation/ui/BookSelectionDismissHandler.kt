/*
 * Dismisses the dialog when one is given, then opens the account module from the book selection
 * activity with the other three arguments null.
 */
package cn.telleto.android.digitize.module.common.dictation.ui

import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication

class BookSelectionDismissHandler(private val activity: DictationSelectionBookActivity):((DialogInterface?)->Unit) {
    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()
        BaseApplication.getInstance().openAccountModule(activity,null,null,null)
    }
}
