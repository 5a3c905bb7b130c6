/*
 * Dialog click callback that dismisses the dialog when one is given, then opens the account module
 * from the daily sentence fragment's activity with the other three arguments left null.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication

class DailySentenceDialogClickListener(
        private val fragment: DailySentenceFragment
) : (DialogInterface?) -> Unit {
    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()
        BaseApplication.openAccountModule(fragment.activity, null, null, null)
    }
}
