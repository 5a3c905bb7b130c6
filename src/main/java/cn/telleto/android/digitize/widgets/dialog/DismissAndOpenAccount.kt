/*
 * Dismisses the passed dialog interface when non-null, initializes the application holder, then
 * opens the account flow with the word dialog's activity.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication
import welderex.hub.ApplicationHolder

class DismissAndOpenAccount(private val dialog: DialogWordClickForEng) : (DialogInterface?) -> Unit {
    override fun invoke(di: DialogInterface?) {
        di?.dismiss()
        ApplicationHolder.ensureInitialized()
        BaseApplication.openAccount(dialog.getActivity(), null, null, null)
    }

}
