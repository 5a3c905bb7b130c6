/*
 * Screen helpers built on the app's resources. dpToPx uses the given context's display density, or
 * the application's density when the context is null. The class also gives access to the
 * application and sets the status bar colour through the framework's UI API.
 */
package welderex.hub

import android.app.Activity
import android.app.Application
import android.content.Context
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication

/** Screen helpers: dp to pixels, the status bar colour, the application. */
object DisplayUtils {
    /** Pixels per dp of the current display. */
    @JvmStatic
    val dp: Float
        get() = AppBaseApplication.application.resources.displayMetrics.density

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int {
        val density = (context?.resources ?: AppBaseApplication.application.resources).displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = dpToPx(context, dp)

    @JvmStatic
    fun getApplication(): Application = AppBaseApplication.application

    @JvmStatic
    fun setStatusBarColor(activity: Activity?, color: Int) = WelderexAppUiApi.setStatusBarColor(activity, color)
}
