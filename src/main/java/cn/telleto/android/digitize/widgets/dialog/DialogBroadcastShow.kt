// The app's announcement dialog (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.widgets.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Shows an announcement (argument extra_broadcast_message); [onDismiss] runs when it closes. */
class DialogBroadcastShow : DialogFragment() {

    var onDismiss: (() -> Unit)? = null

    /** onDismiss under the name the dialog factory sets. */
    var callback: (() -> Unit)?
        get() = onDismiss
        set(value) { onDismiss = value }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(arguments?.getString("extra_broadcast_message"))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke()
    }
}
