// The app's Chinese word list dialog (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.widgets.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import cn.telleto.android.digitize.module.base.BaseViewModel

/**
 * Lists the words (uwids, argument extra_uwids) found for a Chinese text (extra_key); picking one
 * tells [queryListener] and closes the dialog.
 */
class DialogWordShowForChn : DialogFragment() {

    fun interface QueryListener {
        fun onQuery(query: String)
    }

    var queryListener: QueryListener? = null

    /** The model that plays the words' sounds. */
    var viewModel: BaseViewModel? = null

    var adapter: ArrayAdapter<String>? = null

    /** Run when the dialog closes (WebPageJsInterface tells the page the popup is gone). */
    var dismissCallback: (() -> Unit)? = null

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val uwids = arguments?.getStringArrayList("extra_uwids") ?: arrayListOf()
        val key = arguments?.getString("extra_key")
        if (viewModel == null) viewModel = BaseViewModel()
        val listAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, uwids)
        adapter = listAdapter
        return AlertDialog.Builder(requireContext())
            .setTitle(key)
            .setAdapter(listAdapter) { dialog, which ->
                listAdapter.getItem(which)?.let { queryListener?.onQuery(it) }
                dialog.dismiss()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        @JvmField
        val defaultPosition: Int = 0
    }
}
