/*
 * Builds black-and-white QR bitmaps from text and copies views or window regions into bitmaps,
 * with helpers for EXIF rotation, sample size, rotation, recycling and PNG saving. The outer
 * object's public methods are thin entry points. Both public captureWindow variants go through one
 * private method that differs only in crop. captureView and the pre-26 window path share drawView,
 * and recycle and saveBitmapToPng delegate to BitmapUtil. Both QR builders use the same hints and
 * pixel loop, and createQrCodeBitmap2 picks a version and size from the text length before calling
 * encodeQrCode.
 */
package welderex.hub

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import android.webkit.WebView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import java.io.FileOutputStream
import java.io.IOException

public object BitmapHelper {
    public val logTag: String by lazy { BitmapHelper.javaClass.simpleName }

    @JvmStatic
    fun getTag(): String = logTag

    /**
     * QR version [version], error correction M and a one-module margin. The bitmap takes the
     * matrix's own size; any failure is logged and returns null.
     */
    @JvmStatic
    fun createQrCode(content: String, width: Int, height: Int, version: Int): Bitmap? {
        return try {
            val hints = HashMap<EncodeHintType, Any>()
            hints[EncodeHintType.QR_VERSION] = version
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M
            hints[EncodeHintType.MARGIN] = 1
            // The writer can return a matrix larger than the requested size when the version needs
            // more modules. Content too long for the given version throws, and that ends in the
            // catch below.
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val w = matrix.width
            val h = matrix.height
            val pixels = IntArray(w * h)
            for (y in 0 until h) {
                val offset = y * w
                for (x in 0 until w) {
                    // Pixels are filled row by row: module (x, y) lands at y * w + x. For w = 200,
                    // the module at x = 3, y = 2 is pixel 403.
                    pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, w, 0, 0, w, h) }
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag, e)
            null
        }
    }

    /** Draws the view synchronously at its measured size; a WebView is first laid out unconstrained. */
    @JvmStatic
    fun captureView(source: View?): Bitmap? {
        // A null view gives null without logging anything.
        if (source == null) return null
        return try {
            if (source is WebView) {
                // Spec value 0 is UNSPECIFIED with size 0, so the WebView measures to its full
                // content size. The layout call applies that size, so drawView captures the whole
                // page and not only the visible part.
                source.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0))
                source.layout(0, 0, source.measuredWidth, source.measuredHeight)
            }
            drawView(source)
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag, e)
            null
        }
    }

    @JvmStatic
    fun captureWindow(window: Window?, source: View?, callback: (Bitmap?) -> Unit) =
        captureWindow(window, source, 0, callback)

    /** Like [captureWindow], but on API 26+ crops 56dp off both the top and the bottom. */
    @JvmStatic
    fun captureWindowCropped(window: Window?, source: View?, callback: (Bitmap?) -> Unit) =
        captureWindow(window, source, WelderexAppUiApi.dip2px(56f), callback)

    private fun captureWindow(window: Window?, source: View?, crop: Int, callback: (Bitmap?) -> Unit) {
        // With a null window or view, this returns without ever invoking callback, so callers must
        // not wait on it.
        if (source == null || window == null) return
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                // The bitmap height is the view height less crop on each side. For example, a 2000
                // px view with a 168 px crop gives 2000 - 336 = 1664 px.
                val bitmap = Bitmap.createBitmap(source.width, source.height - crop * 2, Bitmap.Config.ARGB_8888)
                val position = IntArray(2)
                source.getLocationInWindow(position)
                // position holds the view's top-left in window coordinates. The rectangle keeps
                // the full width and trims crop from the top and the bottom, so its size matches
                // the bitmap.
                val rect = Rect(position[0], position[1] + crop, position[0] + source.width, position[1] + source.height - crop)
                // The copy is asynchronous and its result arrives on the main thread. callback
                // runs only on SUCCESS; any other result is logged, and callback is never called.
                PixelCopy.request(window, rect, bitmap, { result ->
                    if (result == PixelCopy.SUCCESS) callback(bitmap)
                    else WelderexLogApi.error(logTag, "captureWindow() PixelCopy result=$result")
                }, Handler(Looper.getMainLooper()))
                return
            }
            // Below API 26, crop is ignored and callback gets the whole drawn view at once, on the
            // calling thread.
            callback(drawView(source))
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag, e)
        }
    }

    /**
     * The bitmap uses measuredWidth and measuredHeight, not width and height. An unmeasured view
     * has 0 there, so Bitmap.createBitmap throws, and the callers catch and log that.
     */
    private fun drawView(source: View): Bitmap {
        val bitmap = Bitmap.createBitmap(source.measuredWidth, source.measuredHeight, Bitmap.Config.ARGB_8888)
        source.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun recycle(bitmap: Bitmap?) = BitmapUtil.recycleBitmap(bitmap)

    /** PNG to [imagePath]; false for a null or recycled bitmap, a failed compress or an IOException. */
    @JvmStatic
    fun saveBitmapToPng(bitmap: Bitmap?, imagePath: String): Boolean = BitmapUtil.saveBitmapToFile(bitmap, imagePath)

    object BitmapUtil {

        // Encode the contents as a QR code bitmap
        fun encodeQrCode(
            contents: String?,
            desiredWidth: Int,
            desiredHeight: Int,
            version: Int
        ): Bitmap? {
            val barcodeFormat = BarcodeFormat.QR_CODE
            // Null contents return null before any writer or hints are built.
            contents ?: return null
            var bitmap: Bitmap? = null
            val multiFormatWriter = MultiFormatWriter()
            try {
                val hints = HashMap<EncodeHintType, Any>()
                hints[EncodeHintType.QR_VERSION] = version
                hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M
                hints[EncodeHintType.MARGIN] = 1
                val encode = multiFormatWriter.encode(
                    contents,
                    barcodeFormat,
                    desiredWidth,
                    desiredHeight,
                    hints
                )
                val width = encode.width
                val height = encode.height
                val pixels = IntArray(width * height)
                for (y in 0 until height) {
                    val offset = y * width
                    for (x in 0 until width) {
                        pixels[offset + x] = if (encode.get(x, y)) Color.BLACK else Color.WHITE
                    }
                }
                val created = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                created.setPixels(pixels, 0, width, 0, 0, width, height)
                bitmap = created
            } catch (ex: Exception) {
                WelderexLogApi.exception(logTag, ex)
            }
            return bitmap
        }

        // The QR version and the bitmap size grow with the content length
        fun createQrCodeBitmap2(qrCodeContent: String?): Bitmap? {
            if (qrCodeContent.isNullOrEmpty()) return null
            val length = qrCodeContent.length
            // The first matching threshold wins. A 200-character string fails < 152 and < 180 but
            // passes < 213, so it gets version 10; 331 characters or more get 14.
            val version = when {
                length < 152 -> 8
                length < 180 -> 9
                length < 213 -> 10
                length < 251 -> 11
                length < 287 -> 12
                length < 331 -> 13
                else -> 14
            }
            val targetScale_ = 0.75f
            // The dp argument grows by 10 per version around 170: version 8 asks for 150 and
            // version 14 for 210.
            val scale = WelderexAppUiApi.dip2px((version - 10) * 10 + 170.0f)
            val resources = AppBaseApplication.application.resources
            val density = resources?.displayMetrics?.density ?: 1.toFloat()
            // Divides by density, applies 0.75 and truncates. If scale were 510 at density 3.0,
            // the size would be 510 * 0.75 / 3 = 127.5, which becomes 127. Density falls back to 1
            // when resources or displayMetrics is null.
            val calculatedSize = (scale.toFloat() * targetScale_ / density).toInt()
            WelderexLogApi.error(logTag, StringBuilder().apply {
                append("createQrCodeBitmap() length=")
                append(qrCodeContent.length)
                append(" version=")
                append(version)
                append("  scaleSize=")
                append(calculatedSize)
            }.toString())
            return encodeQrCode(
                qrCodeContent,
                calculatedSize,
                calculatedSize,
                version
            )
        }

        // Get the exif rotation of the image
        fun getExifRotation(imagePath: String?): Int {
            if (imagePath == null)
                return 0
            return try {
                val exif = ExifInterface(imagePath)
                // A missing tag reads as ORIENTATION_NORMAL. Flipped or transposed orientations
                // fall to else, and all of these give 0.
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
                )
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
            } catch (e: IOException) {
                e.printStackTrace()
                0
            }
        }

        // Calculate the InSampleSize for bitmap
        fun calculateInSampleSize(
            imagePath: BitmapFactory.Options,
            imageSize: Int,
            screenSize: Int
        ): Int {
            // imagePath must be Options whose outWidth and outHeight are already filled. The
            // result is 1 or a power of two. For 4000 x 3000 with both sizes 1080, the halves are
            // 2000 and 1500. At 1, both pass and the value doubles to 2; at 2, 1000 < 1080, so 2
            // is returned.
            var inSampleSize = 1
            val srcWidth = imagePath.outWidth
            val srcHeight = imagePath.outHeight
            if (srcHeight > screenSize || srcWidth > screenSize) {
                val halfHeight = srcHeight / 2
                val halfWidth = srcWidth / 2
                // Width halves are compared with screenSize and height halves with imageSize.
                // Doubling stops as soon as either falls below its bound.
                while (halfWidth / inSampleSize >= screenSize && halfHeight / inSampleSize >= imageSize) {
                    inSampleSize *= 2
                }
            }
            return inSampleSize
        }

        // Recycle Bitmap
        fun recycleBitmap(bitmap: Bitmap?) {
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }

        // Save bitmap to file
        fun saveBitmapToFile(bitmap: Bitmap?, imagePath: String): Boolean {
            if (bitmap == null || bitmap.isRecycled) {
                return false
            }
            return try {
                // FileOutputStream creates or truncates the file. A missing parent directory
                // throws FileNotFoundException, which is an IOException, so the result is false.
                val writer = FileOutputStream(imagePath)
                val saved = bitmap.compress(Bitmap.CompressFormat.PNG, 80, writer)
                writer.close()
                saved
            } catch (e: IOException) {
                WelderexLogApi.exception(logTag, e)
                false
            }
        }

        // Returns a new rotated bitmap and then recycles input, so callers must not use input
        // again. A null input gives null.
        fun rotateBitmap(input: Bitmap?, rotation: Int): Bitmap? {
            if (input == null) {
                return null
            }
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            // With filter on, the result is smoothed. A 90 or 270 rotation swaps the sides, so a
            // 400 x 300 input comes out 300 x 400.
            val output = Bitmap.createBitmap(input, 0, 0, input.width, input.height, matrix, true)
            if (!input.isRecycled) {
                input.recycle()
            }
            return output
        }
    }
}
