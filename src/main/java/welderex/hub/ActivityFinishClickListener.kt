// The back icon of a binding screen (ClickRouter kind 7): a click finishes the activity.
package welderex.hub

import android.app.Activity
import android.view.View

class ActivityFinishClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
