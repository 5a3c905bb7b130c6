// The compose helpers' unit converter (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.base.compose

import android.content.Context
import cn.telleto.android.digitize.repo.system.ScreenApiConstants

object Tools {
    /** dp in pixels at the context's density, rounded to the nearest pixel. */
    @JvmStatic
    fun dp2pix(context: Context, dp: Int): Int = ScreenApiConstants.dpToPx(context, dp.toFloat())
}
