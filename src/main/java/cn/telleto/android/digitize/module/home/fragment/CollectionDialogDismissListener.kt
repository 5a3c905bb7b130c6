/*
 * Callable as a plain function: dismisses the dialog when one is passed, then passes the
 * fragment's activity to BaseApplication.openAccount.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication
import welderex.hub.ApplicationHolder

internal class CollectionDialogDismissListener(
    private val fragment: ReadFlutterFragment,
) : (DialogInterface?) -> Unit {
    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()
        ApplicationHolder.getApplication2()
        // requireActivity throws if the fragment is no longer attached to an activity.
        BaseApplication.openAccount(fragment.requireActivity(), null, null, null)
    }
}
