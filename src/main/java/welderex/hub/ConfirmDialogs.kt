// The app's confirm dialog: a message with confirm and cancel buttons; confirm hands the dialog to the callback.
package welderex.hub

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

object ConfirmDialogs {
    @JvmStatic
    fun show(context: Context?, messageRes: Int, confirmRes: Int, onConfirm: (DialogInterface?) -> Unit) {
        if (context == null) return
        AlertDialog.Builder(context)
            .setMessage(messageRes)
            .setPositiveButton(confirmRes) { dialog, _ -> onConfirm(dialog) }
            .setNegativeButton(R.string.title_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
