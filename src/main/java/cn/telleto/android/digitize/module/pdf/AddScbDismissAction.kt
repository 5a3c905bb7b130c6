/*
 * Dismisses the given dialog, then calls BaseApplication.openAccount with the interface's activity
 * and nulls for the other arguments.
 */
package cn.telleto.android.digitize.module.pdf

import android.content.DialogInterface

import cn.telleto.android.digitize.app.BaseApplication

import welderex.hub.ApplicationHolder

internal class AddScbDismissAction (private val pji: PdfJsInterface) : (DialogInterface?) -> Unit {
    override fun invoke(di: DialogInterface?) {
        // A null dialog is skipped, so openAccount still runs.
        di?.dismiss()
        ApplicationHolder.get()
        BaseApplication.openAccount(pji.activity, null, null, null)
    }
}
