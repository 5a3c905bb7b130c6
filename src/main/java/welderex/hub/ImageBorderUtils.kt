package welderex.hub

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import kotlin.math.min
import kotlin.math.roundToInt

/** Maps recognised text-block borders from image coordinates to the view that shows the image. */
object ImageBorderUtils {
    /**
     * Each border of [originBorders] (pixels of [bitmap]) placed where [targetView] draws it: the
     * image is fitted centred into the view (FIT_CENTER), so a border is scaled by the fit factor
     * and shifted by the centring margins. Without a bitmap or before layout the borders are
     * returned as they are. A block the recogniser gave no border counts as an empty one.
     */
    fun computeBorders(targetView: View, originBorders: List<Rect?>, bitmap: Bitmap?): List<Rect> {
        val viewWidth = targetView.width
        val viewHeight = targetView.height
        if (bitmap == null || bitmap.width <= 0 || bitmap.height <= 0 || viewWidth <= 0 || viewHeight <= 0) {
            return originBorders.map { Rect(it) }
        }
        val scale = min(viewWidth.toFloat() / bitmap.width, viewHeight.toFloat() / bitmap.height)
        val dx = (viewWidth - bitmap.width * scale) / 2f
        val dy = (viewHeight - bitmap.height * scale) / 2f
        return originBorders.map { Rect(it) }.map {
            Rect(
                (it.left * scale + dx).roundToInt(),
                (it.top * scale + dy).roundToInt(),
                (it.right * scale + dx).roundToInt(),
                (it.bottom * scale + dy).roundToInt()
            )
        }
    }
}
