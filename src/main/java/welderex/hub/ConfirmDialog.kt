// The app's confirm dialog under the name the collection edit screen calls: shows the message through ConfirmDialogs (confirm hands the dialog to the callback, cancel dismisses).
package welderex.hub

import android.content.Context
import android.content.DialogInterface

object ConfirmDialog {
    @JvmStatic
    fun builder(context: Context?, messageRes: Int, confirmRes: Int, onConfirm: (DialogInterface?) -> Unit) =
        ConfirmDialogs.show(context, messageRes, confirmRes, onConfirm)
}
