package welderex.hub

import android.content.DialogInterface

/** The cancel button of a delete confirmation: closes the dialog and deletes nothing. */
class DeleteDialogCancelListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
