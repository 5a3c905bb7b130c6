/*
 * Dismiss handler that runs the optional retry callback first, then dismisses the dialog if
 * non-null.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.DialogInterface

class PurchaseFailedDismissListener(val retryCallback: (() -> Unit)?) : (DialogInterface?) -> Unit {
    override fun invoke(dialog: DialogInterface?) {
        retryCallback?.invoke()
        dialog?.dismiss()
    }
}
