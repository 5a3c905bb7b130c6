/*
 * Bitmap helpers for drawing QR codes and handling photos. createAdaptiveQrBitmap picks a QR
 * version and a pixel size from the text length. It passes them to encodeQrBitmap, which draws a
 * ZXing BitMatrix into a black-and-white ARGB_8888 bitmap. readExifRotation and rotateBitmap can
 * be used together to turn a photo upright; rotateBitmap recycles its input whenever it returns a
 * new bitmap, so callers must not use the old one afterwards. Caught failures are logged or
 * printed and become null, 0 or false.
 */
package welderex.hub

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.system.SystemTags
import com.welderex.log.api.WelderexLogApi
import java.io.FileOutputStream
import java.io.IOException

object QrBitmapUtils {

    /**
     * The arguments are height first, then width. The source size comes from outWidth and
     * outHeight in the options, which a bounds-only decode usually fills.
     */
    fun calculateInSampleSize(bo: BitmapFactory.Options, reqHeight: Int, reqWidth: Int): Int {
        // 源图片的高度和宽度
        val width = bo.outWidth
        val height = bo.outHeight
        var inSampleSize = 1
        if (height > reqWidth || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            val halfh = height / 2
            val halfw = width / 2
            // The sample size doubles while half of each source side, divided by it, still reaches
            // the target. For example, a 4000x3000 source with a 1000x1000 target has halves 2000
            // and 1500. Size 1 passes and becomes 2; at size 2, 750 < 1000, so the result is 2.
            while (halfw / inSampleSize >= reqWidth && halfh / inSampleSize >= reqHeight) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    fun encodeQrBitmap(content: String?, width: Int, height: Int, version: Int): Bitmap? {
        if (content == null) return null
        val qrCodeWriter = MultiFormatWriter()
        try {
            val hints = hashMapOf<EncodeHintType, Any>()
            // A fixed version makes ZXing throw when the content does not fit; the catch below
            // turns that into null.
            hints[EncodeHintType.QR_VERSION] = version
            hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M
            hints[EncodeHintType.MARGIN] = 1

            // ZXing can return a matrix larger than the requested size when the symbol needs more
            // modules, so the bitmap size is taken from the matrix.
            val matrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints)
            val w = matrix.width
            val h = matrix.height
            val colors = IntArray(w * h)
            for (y in 0 until h) {
                val offset = y * w
                for (x in 0 until w) {
                    // The pixels are stored row by row at y * w + x. Set modules become opaque
                    // black and all others opaque white.
                    colors[offset + x] = if (matrix[x, y]) 0xFF000000.toInt() else 0xFFFFFFFF.toInt()
                }
            }
            return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
                setPixels(colors, 0, w, 0, 0, w, h)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag, e)
            return null
        }
    }

    /**
     * 读取图片 EXIF 方向信息，返回需要旋转的角度
     */
    fun readExifRotation(imagePath: String?): Int {
        // A null path, a read failure, or any orientation other than the three plain rotations
        // (flips included) gives 0.
        imagePath?.let {
            try {
                val exifInterface = ExifInterface(imagePath)
                val degree = when (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> 270
                    else -> 0
                }
                return degree
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return 0
    }


    val logTag: String
        get() = SystemTags.logTag


    /**
     * 回收图片
     */
    fun recycleBitmap(bitmap: Bitmap?) {
        // A null or already recycled bitmap is left alone, so calling this twice is harmless.
        if (bitmap?.isRecycled == false) {
            bitmap.recycle()
        }
    }

    /**
     * A null input gives null. The returned bitmap belongs to the caller, and the input may
     * already be recycled.
     */
    fun rotateBitmap(originImage: Bitmap?, angle: Int): Bitmap? {
        originImage?.let {
            val width = it.width
            val height = it.height
            val matrix = Matrix()
            matrix.postRotate(angle.toFloat())
            val newImage = Bitmap.createBitmap(it, 0, 0, width, height, matrix, true)
            // createBitmap 可能直接返回原图，此时不能回收
            if (newImage !== it) {
                recycleBitmap(it)
            }
            return newImage
        }
        return null
    }

    fun saveBitmapAsPng(bitmap: Bitmap?, imagePath: String): Boolean {
        bitmap?.let {
            // A null or recycled bitmap returns false without opening the file. Otherwise the
            // result is whatever compress reports.
            if (!it.isRecycled) {
                try {
                    val fileOutputStream = FileOutputStream(imagePath)
                    val saved = it.compress(Bitmap.CompressFormat.PNG, 80, fileOutputStream)
                    fileOutputStream.close()
                    return saved
                } catch (e: IOException) {
                    WelderexLogApi.exception(logTag, e)
                }
            }
        }
        return false
    }

    fun createAdaptiveQrBitmap(content: String?): Bitmap? {
        if (content.isNullOrEmpty()) return null
        val dataSize = content.length
        // The character count picks versions 8 to 14. For example, 200 characters fall under 213,
        // so the version is 10; 331 or more gives 14.
        val version = when {
            dataSize < 152 -> 8
            dataSize < 180 -> 9
            dataSize < 213 -> 10
            dataSize < 251 -> 11
            dataSize < 287 -> 12
            dataSize < 331 -> 13
            else -> 14
        }
        // The base size is 170 for version 10 and grows or shrinks by 10 per version, so 8 gives
        // 150 and 14 gives 210.
        val qrSizeSpiderWeb = WelderexAppUiApi.dip2px((version - 10) * 10 + 170f).toFloat()
        // The value is scaled by 0.75 and divided by screen density, with 1 used when metrics are
        // missing. For example, 510 at density 3 gives 510 * 0.75 / 3 = 127.5, truncated to 127.
        val actualQrSize = (qrSizeSpiderWeb * 0.75f / (AppBaseApplication.application.resources?.displayMetrics?.density
                ?: 1f)).toInt()
        WelderexLogApi.error(logTag, "createQrCodeBitmap() length=${content.length} version=$version " + " scaleSize=$actualQrSize")
        // Width and height are the same, so the bitmap is square unless ZXing needs a larger
        // matrix.
        return encodeQrBitmap(content, actualQrSize, actualQrSize, version)
    }

}
