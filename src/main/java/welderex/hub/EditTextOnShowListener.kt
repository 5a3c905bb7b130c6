/*
 * When the dialog shows, launches a Main-dispatcher coroutine that shows the keyboard for the edit
 * text. This happens only when the context is an AppBaseFragment or AppBaseActivity, which is cast
 * to a CoroutineScope to launch it. Any other context does nothing.
 */
package welderex.hub

import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditTextOnShowListener(private val context: Context, private val editText: EditText) :
    DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        if (context is AppBaseFragment) {
            (context as CoroutineScope).launch(Dispatchers.Main) {
                ShowKeyboardCoroutine(editText).showKeyboard()
            }
        } else {
            if (context is AppBaseActivity) {
                (context as CoroutineScope).launch(Dispatchers.Main) {
                    ShowKeyboardCoroutine(editText).showKeyboard()
                }
            }
        }
    }
}
