/*
 * Reports a square size whose sides both equal the longer screen dimension in pixels, so 1080×2340
 * gives 2340 by 2340. Two instances are equal when their contexts are equal.
 */
package welderex.hub

import android.content.Context
import kotlin.math.max

class ScreenSizeFactory(val context: Context) : ContentLoader {
    override fun load(continuation: BitmapLoadContinuation): DpSize2? {
        val metrics =
            context.resources.displayMetrics
        val size = max(metrics.widthPixels, metrics.heightPixels)
        val dp = Dimension2.Pixels(size)
        return DpSize2(dp, dp)
    }

    override fun equals(other: Any?) = this === other || (other is ScreenSizeFactory && context == other.context)

    override fun hashCode() = context.hashCode()
}
