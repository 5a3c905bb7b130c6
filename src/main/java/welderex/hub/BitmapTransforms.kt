// The scanner's bitmap rotation: the bitmap turned by the given degrees.
package welderex.hub

import android.graphics.Bitmap
import android.graphics.Matrix

object BitmapTransforms {
    @JvmStatic
    fun rotate(bitmap: Bitmap, degrees: Int, width: Int, height: Int): Bitmap {
        if (degrees % 360 == 0) return bitmap
        val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }
}
