/*
 * Dialog callback that dismisses the dialog, if there is one, and then opens the account module
 * from the fragment's activity.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication

internal class ReadFlutterFragmentOpenAccount(private val fragment: ReadFlutterFragment) : (DialogInterface?) -> Unit {

    override fun invoke(di: DialogInterface?) {
        di?.dismiss()
        BaseApplication.Companion
            .openAccountModule(fragment.requireActivity(), null, null, null)
    }
}
