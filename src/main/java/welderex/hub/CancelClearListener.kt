// The app's dialog cancel-button listener: closes the dialog.
package welderex.hub

import android.content.DialogInterface

class CancelClearListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
