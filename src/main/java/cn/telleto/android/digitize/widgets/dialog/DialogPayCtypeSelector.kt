// The app's payment-method picker (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.widgets.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Lets the user pick one of [payTypes] (e.g. "alipay"); the pick goes to [onPaySelected]. */
class DialogPayCtypeSelector : DialogFragment() {

    var onPaySelected: ((ctype: String) -> Unit)? = null
    var payTypes: List<*>? = null
    var currentCtype: String? = null

    /** onPaySelected and currentCtype under the names the dialog factory sets. */
    var callback: ((ctype: String) -> Unit)?
        get() = onPaySelected
        set(value) { onPaySelected = value }
    var payCtype: String?
        get() = currentCtype
        set(value) { currentCtype = value }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val types = payTypes?.mapNotNull { it?.toString() } ?: emptyList()
        val checked = types.indexOf(currentCtype)
        return AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(types.toTypedArray(), checked) { dialog, which ->
                currentCtype = types[which]
                dialog.dismiss()
                onPaySelected?.invoke(types[which])
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
