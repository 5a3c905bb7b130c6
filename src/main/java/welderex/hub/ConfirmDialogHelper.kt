// The app's confirm-dialog helpers of the collection edit screens: a message with confirm and cancel.
package welderex.hub

import android.content.Context
import android.content.DialogInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

object ConfirmDialogHelper {
    /** Shows messageRes with confirm/cancel; confirm hands the dialog to onConfirm, which dismisses it. */
    @JvmStatic
    fun showConfirm(context: Context?, messageRes: Int, onConfirm: (DialogInterface?) -> Unit) {
        ConfirmDialogs.show(context, messageRes, R.string.title_confirm, onConfirm)
    }

    /** Shows messageRes with confirm/cancel; confirm closes the dialog, then runs onConfirm. */
    @JvmStatic
    fun showConfirmDialog(context: Context?, messageRes: Int, onConfirm: () -> Unit) {
        ConfirmDialogs.show(context, messageRes, R.string.title_confirm) {
            it?.dismiss()
            onConfirm()
        }
    }
}
