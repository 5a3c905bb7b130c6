// The app's dialog cancel-button listener: closes the dialog.
package welderex.hub

import android.content.DialogInterface

class CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
