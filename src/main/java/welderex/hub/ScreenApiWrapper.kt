// The app's ScreenApiWrapper: Status bar colour of an activity.
package welderex.hub

import android.content.Context

object ScreenApiWrapper {
    @JvmStatic
    fun setStatusBarColor(context: Context, color: Int) = UiUtils.setStatusBarColor(context, color)
}
