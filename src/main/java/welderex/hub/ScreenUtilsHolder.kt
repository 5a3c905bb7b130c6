/*
 * Static screen helpers: dp and sp to pixel conversions, a full-screen window setup, and a status
 * bar color setter that hands off to the app UI API. Each one accepts a null argument.
 */
package welderex.hub

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.welderex.framework.api.WelderexAppUiApi

class ScreenUtilsHolder {
    companion object ScreenUtils {
        fun dpToPx(context: Context?, dp: Float): Int {
            val density = context?.resources?.displayMetrics?.density ?: 1.0f
            // Adds 0.5 before truncating to round to the nearest pixel; for example, 10 dp at
            // density 2.75 gives 27.5 + 0.5 = 28 px, and a null context uses density 1, giving 10.
            return (dp * density + 0.5f).toInt()
        }

        fun spToPx(context: Context?, sp: Float): Int {
            val scaledDensity = context?.resources?.displayMetrics?.scaledDensity ?: 1.0f
            return (sp * scaledDensity + 0.5f).toInt()
        }

        /**
         * 设置全屏
         * @param activity  activity
         */
        fun setFullScreen(activity: Activity?) {
            activity?.let { activity ->
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                // Replaces the whole system UI visibility value rather than adding to it.
                activity.window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }

        /**
         * 设置状态栏颜色
         * @param activity  activity
         * @param color     状态栏颜色值
         */
        fun setStatusBarColor(activity: Activity?, @ColorInt color: Int) {
            activity ?: return
            WelderexAppUiApi.setStatusBarColor(activity, color)
        }

        private val TAG by lazy {
            ScreenUtilsHolder::class.java.simpleName
        }
    }
}
