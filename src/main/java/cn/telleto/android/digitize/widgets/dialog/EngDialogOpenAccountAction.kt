/*
 * Dialog callback that dismisses the given dialog when it is non-null, then opens the account
 * module on DialogWordClickForEng's activity with null for the remaining arguments.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication

class EngDialogOpenAccountAction(
    private val dialog: DialogWordClickForEng,
) : Function1<DialogInterface?, Unit> {

    override fun invoke(dialogInterface: DialogInterface?) {
        dialogInterface?.dismiss()
        BaseApplication.getInstance().openAccountModule(dialog.activity, null, null, null)
    }
}
