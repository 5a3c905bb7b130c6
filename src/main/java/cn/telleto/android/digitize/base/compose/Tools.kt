// The compose helpers' unit converter (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.base.compose

import android.content.Context

object Tools {
    /** dp in pixels at the context's density, rounded to the nearest pixel. */
    @JvmStatic
    fun dp2pix(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
