/*
 * Asks for the name of a new collection category in a single-line field. Callers chain
 * createDialog, setType and setCollectionNameListener, then call show.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

/**
 * Asks for the name of a new collection category of [type]; confirm hands the typed name to the
 * listener, cancel closes without a call.
 */
class DialogCollectionName : DialogFragment() {

    /**
     * Starts at 1 and only setType changes it; the dialog itself never reads it.
     */
    var type: Int = 1
        private set
    /**
     * When it is null, confirm just closes the dialog.
     */
    private var listener: ((String) -> Unit)? = null

    fun setType(type: Int): DialogCollectionName = apply { this.type = type }

    fun setCollectionNameListener(listener: (String) -> Unit): DialogCollectionName =
        apply { this.listener = listener }

    /**
     * Always uses the same fixed tag.
     */
    fun show(manager: FragmentManager) = show(manager, "DialogCollectionName")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply {
            setHint(R.string.category_add_cateName_isNull)
            setSingleLine()
        }
        return AlertDialog.Builder(requireContext())
            .setView(input)
            .setPositiveButton(R.string.title_confirm) { _, _ -> listener?.invoke(input.text.toString().trim()) }
            .setNegativeButton(R.string.title_cancel, null)
            .create()
    }

    companion object {
        fun createDialog(): DialogCollectionName = DialogCollectionName()
    }
}
