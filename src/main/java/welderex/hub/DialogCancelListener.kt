package welderex.hub

import android.app.Dialog
import android.view.View

/** A close button of a dialog: a click cancels (and so dismisses) the dialog. kind only tells the callers apart. */
class DialogCancelListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.cancel()
    }
}
