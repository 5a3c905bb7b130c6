package welderex.hub

import android.content.Context

/** dp to pixels for the current display. */
object DensityConverter {
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Int = DisplayUtils.dpToPx(context, dp)
}
