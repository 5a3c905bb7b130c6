// The app's close-button listener: dismisses the hosting dialog or finishes the hosting activity.
package welderex.hub

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.fragment.app.DialogFragment

class CloseClickListener(private val host: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (host) {
            is DialogFragment -> host.dismissAllowingStateLoss()
            is Dialog -> host.dismiss()
            is Activity -> host.finish()
        }
    }
}
