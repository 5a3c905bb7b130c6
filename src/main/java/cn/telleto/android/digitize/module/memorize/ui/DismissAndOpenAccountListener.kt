/*
 * Dialog callback that dismisses the dialog, then calls BaseApplication.openAccount with the
 * fragment's activity.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication
import welderex.hub.ApplicationHolder

internal class DismissAndOpenAccountListener(val fragment: SchoolBookUnitsFragment) :
    Function1<DialogInterface?, Unit> {

    override fun invoke(dialog: DialogInterface?) {
        // A null dialog skips dismissal; the account call still runs.
        dialog?.dismiss()
        ApplicationHolder.getInstance()
        BaseApplication.openAccount(fragment.activity, null, null, null)
    }
}
