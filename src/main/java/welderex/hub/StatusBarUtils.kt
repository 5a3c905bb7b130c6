// The app's StatusBarUtils: Status bar colour of an activity.
package welderex.hub

import android.content.Context

object StatusBarUtils {
    @JvmStatic
    fun setStatusBarColor(context: Context, color: Int) = UiUtils.setStatusBarColor(context, color)

    @JvmStatic
    fun setColor(context: Context, color: Int) = UiUtils.setStatusBarColor(context, color)
}
