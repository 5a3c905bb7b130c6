package welderex.hub

import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Close button of a settings dialog: calls the dialog's own dismiss(), where the settings dialogs
 * save their choices. [kind] tells the sharing dialogs apart and is not needed for the close.
 */
class SentenceCloseClickListener(private val dialog: DialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
