/*
 * Closes the prompt and opens the account module from the select fragment's activity, passing null
 * for the other three arguments.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.content.DialogInterface

import cn.telleto.android.digitize.app.BaseApplication

class ConfirmLogoutListener(private val fragment: SchoolBookSelectFragment) : (DialogInterface?) -> Unit {
    override fun invoke(dialog: DialogInterface?) {
        dialog?.dismiss()
        BaseApplication.instance.openAccountModule(
            fragment.activity,
            null,
            null,
            null
        )
    }
}
