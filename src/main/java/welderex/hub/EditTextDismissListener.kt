package welderex.hub

import android.content.DialogInterface
import android.widget.EditText
import com.welderex.framework.api.WelderexAppKeyboardApi

/**
 * Hides the keyboard of an input dialog's EditText when the dialog goes away, as
 * DialogDismissClickListener does for its cancel button. kind only tells the callers apart.
 */
class EditTextDismissListener(private val editText: EditText, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        WelderexAppKeyboardApi.hideKeyboard(editText)
    }
}
