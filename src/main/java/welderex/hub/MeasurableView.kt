/*
 * Works out a view's content size from its layout params and current laid-out size, minus padding
 * when hasPadding returns true. measure resolves width and height separately through resolveSize
 * and returns a DpSize2 only when both axes resolve.
 */
package welderex.hub

import android.view.View
import android.view.ViewGroup

interface MeasurableView<T : View> : ContentLoader {
    val view: T

    fun hasPadding(): Boolean

    object LayoutSizes {
        fun resolveSize(
            declared: Int,
            measured: Int,
            padding: Int,
        ): Dimension2? {
            return if (declared == ViewGroup.LayoutParams.WRAP_CONTENT) {
                Dimension2.Undefined
            } else {
                // MATCH_PARENT (-1) always goes non-positive here and falls back to the laid-out
                // size: measured 300 with padding 20 gives 280, while declared 200 gives 180.
                var size = declared - padding
                if (size > 0) {
                    Dimension2.Pixels(size)
                } else {
                    size = measured - padding
                    if (size > 0) {
                        Dimension2.Pixels(size)
                    } else {
                        null
                    }
                }
            }
        }

        fun <T : View> measure(target: MeasurableView<T>): DpSize2? {
            // Missing layout params count as MATCH_PARENT; null from either axis, such as a width
            // of 0 before layout, aborts with null.
            val lp = target.view.layoutParams
            val width = resolveSize(
                lp?.width ?: ViewGroup.LayoutParams.MATCH_PARENT,
                target.view.width,
                if (target.hasPadding()) target.view.paddingLeft + target.view.paddingRight else 0,
            ) ?: return null

            val height = resolveSize(
                target.view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT,
                target.view.height,
                if (target.hasPadding()) target.view.paddingTop + target.view.paddingBottom else 0,
            ) ?: return null

            return DpSize2(width, height)
        }
    }
}
