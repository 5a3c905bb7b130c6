/*
 * Confirm callback for a dialog: it opens the account module for the held AppDetailActivity,
 * passing null for the other three arguments, then dismisses the dialog if it is non-null.
 */
package cn.telleto.android.digitize.module.auth.ui

import android.content.DialogInterface
import cn.telleto.android.digitize.app.BaseApplication
import kotlin.jvm.internal.Lambda

class DialogConfirmCallback(private val activity: AppDetailActivity) : Lambda<Unit>(1), Function1<DialogInterface?, Unit> {
    override fun invoke(dialog: DialogInterface?) {
        BaseApplication.openAccountModule(activity, null, null, null)
        dialog?.dismiss()
    }
}
