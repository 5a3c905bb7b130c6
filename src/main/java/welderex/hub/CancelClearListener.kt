// The app's dialog cancel-button listener (missing): closes the dialog.
package welderex.hub

import android.content.DialogInterface

class CancelClearListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
