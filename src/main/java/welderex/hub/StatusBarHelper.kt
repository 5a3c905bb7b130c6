// The app's StatusBarHelper: Status bar colour of an activity.
package welderex.hub

import android.content.Context

object StatusBarHelper {
    @JvmStatic
    fun setStatusBarColor(context: Context, color: Int) = UiUtils.setStatusBarColor(context, color)
}
