/*
 * Closes the given dialog, then opens the account module from the fragment's activity.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication

/**
 * Dismisses the dialog and opens the account module.
 */
class DialogDismissHandler(private val fragment: DailyUsageFragment) : (DialogInterface?) -> Unit {
    override fun invoke(dlgInterface: DialogInterface?) {
        // A null dialog is skipped, and the account module still opens.
        dlgInterface?.dismiss()
        BaseApplication.openAccountModule(fragment.activity, null, null, null)
    }
}
