/*
 * Dismisses the dialog if one is given and opens the account module from the fragment's activity,
 * passing null for the other arguments; requireActivity throws when the fragment is detached.
 */
package welderex.hub

import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.home.fragment.ReadFlutterFragment

class ReadFlutterDialogAction(
    private val fragment: ReadFlutterFragment
) : (DialogInterface?) -> Unit {

    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()
        BaseApplication.instance
        BaseApplication.openAccountModule(fragment.requireActivity(), null, null, null)
    }
}
