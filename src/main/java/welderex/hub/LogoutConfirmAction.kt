/*
 * Dismisses the dialog if one is given, then opens the account module from the activity's
 * currentActivity with null for the remaining arguments.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity

class LogoutConfirmAction(private val activity: WordPagesActivity) : (DialogInterface?) -> Unit {
    override fun invoke(d: DialogInterface?) {
        d?.dismiss()
        BaseApplication.instance.openAccountModule(activity.currentActivity, null, null, null)
    }
}
