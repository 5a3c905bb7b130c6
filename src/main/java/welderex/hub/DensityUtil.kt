// The app's dp/px conversion: the member the bottom sheets use.
package welderex.hub

import android.content.Context

object DensityUtil {
    /** [dp] in pixels of the context's screen, rounded to the nearest pixel. */
    fun dpToPx(context: Context, dp: Float): Int = DisplayUtils.dpToPx(context, dp)
}
