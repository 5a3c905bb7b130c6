// The app's toolbar back-button handler: goes back in the hosting activity or fragment.
package welderex.hub

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

class BackClickHandler(private val host: Any?, private val mode: Int = 0) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity: Activity? = when (host) {
            is Activity -> host
            is Fragment -> host.activity
            else -> null
        }
        if (activity is ComponentActivity) activity.onBackPressedDispatcher.onBackPressed() else activity?.finish()
    }
}
