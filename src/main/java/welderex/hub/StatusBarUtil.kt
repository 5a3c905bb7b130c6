// The app's StatusBarUtil: Status bar colour of an activity.
package welderex.hub

import android.content.Context

object StatusBarUtil {
    @JvmStatic
    fun setStatusBar(context: Context, color: Int) = UiUtils.setStatusBarColor(context, color)
}
