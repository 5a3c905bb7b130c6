/*
 * Picks a camera output size that matches the view's aspect ratio and fits within the maximum
 * bounds. It prefers the smallest such size covering the requested width and height, then the
 * largest smaller one, and otherwise falls back to the first offered size.
 */
package welderex.hub

import android.util.Log
import android.util.Size
import com.welderex.lib.ocr.PhotoHmsTranslationActivity
import java.util.ArrayList
import java.util.Collections

class CameraSizeHelper {
    companion object {
        var instance: CameraSizeHelper? = null

        @JvmStatic
        fun chooseOptimalSize(
            sizes: Array<Size>,
            width: Int,
            height: Int,
            maxWidth: Int,
            maxHeight: Int,
            viewSize: Size
        ): Size {
            val bigEnough: MutableList<Size> = ArrayList()
            val notBigEnough: MutableList<Size> = ArrayList()
            val aspectWidth = viewSize.width
            val aspectHeight = viewSize.height
            for (size in sizes) {
                // The ratio check uses integer math: for a 16:9 view, 1920x1080 passes because
                // 1920*9/16 is 1080, while 1920x1088 fails.
                if (size.width <= maxWidth && size.height <= maxHeight && size.height == size.width * aspectHeight / aspectWidth) {
                    if (size.width >= width && size.height >= height) {
                        bigEnough.add(size)
                    } else {
                        notBigEnough.add(size)
                    }
                }
            }
            return when {
                bigEnough.isNotEmpty() -> {
                    // The smallest covering size under CompareSizesByArea avoids capturing more
                    // pixels than the request needs.
                    Collections.min(bigEnough, PhotoHmsTranslationActivity.CompareSizesByArea())
                }
                notBigEnough.isNotEmpty() -> {
                    Collections.max(notBigEnough, PhotoHmsTranslationActivity.CompareSizesByArea())
                }
                else -> {
                    Log.e("CameraControlHelper", "Couldn't find any suitable preview size")
                    // This fallback ignores the aspect ratio and the bounds, and sizes must hold
                    // at least one entry.
                    sizes[0]
                }
            }
        }

    }
}
