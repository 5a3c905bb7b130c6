package cn.telleto.android.digitize.widgets.view

import android.app.Activity
import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication

/**
 * Confirm of the "sign on to collect" dialog shown from [WordShowSearchView]: closes the dialog and opens the
 * account module from the panel's activity.
 */
class LoginClickCallback(private val view: WordShowSearchView) : (DialogInterface?) -> Unit {

    override fun invoke(dialogInterface: DialogInterface?) {
        dialogInterface?.dismiss()
        BaseApplication.getInstance().openAccountModule(view.context as? Activity, null, null, null)
    }
}
