// The app's click listener of close/back icons: what the click does is told by an index.
package welderex.hub

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * Index 5 closes the dialog [target]; index 6 presses back on the activity [target], so its own
 * back-key handling runs as for the device's back key.
 */
class IndexedClickListener(private val target: Any, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            5 -> (target as DialogFragment).dismiss()
            6 -> {
                val activity = target as Activity
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
        }
    }
}
