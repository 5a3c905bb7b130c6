/*
 * Bitmap utilities that capture views and window regions, render QR codes, decode and compress
 * bundled images, save PNG files and stack two bitmaps vertically. The two window capture methods
 * choose PixelCopy on Android O and later and the view drawing cache before it, so their callbacks
 * may run after they return. Most methods catch exceptions and log them with logTag, turning a
 * failure into a null result or an uncalled callback instead of a crash.
 */
package welderex.hub

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import android.webkit.WebView
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.card.MaterialCardView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.welderex.log.api.WelderexLogApi
import java.io.ByteArrayOutputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.abs
import kotlin.math.max

internal object ImageTools {

    /**
     * Built on first use from the class name; every catch block in BitmapUtils logs under it.
     */
    private val logTag by lazy { ImageTools::class.java.simpleName }

    object BitmapUtils {

        /**
         * 视图转化为bitmap
         */
        fun viewToBitmap(view: View?): Bitmap? {
            if (null == view) return null
            // Remains null if anything before createBitmap throws, so that case returns null; an
            // exception from draw returns the bitmap as far as it was drawn.
            var bitmap: Bitmap? = null
            try {
                if (view is WebView) {
                    // 先按不限制尺寸测量并布局 WebView，得到其完整内容的宽高
                    view.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED
                        ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // Layout must follow measure so the view's bounds match measuredWidth and
                    // measuredHeight, the same sizes used for the bitmap.
                    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
                    view.isDrawingCacheEnabled = true
                    view.buildDrawingCache()
                    bitmap = Bitmap.createBitmap(
                        view.measuredWidth, view.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    val paint = Paint()
                    canvas.drawBitmap(bitmap, 0f, view.measuredHeight.toFloat(), paint)
                    // Draws the view from its top-left into the canvas, which writes straight into
                    // bitmap.
                    view.draw(canvas)
                    view.isDrawingCacheEnabled = false
                } else {
                    // Other views are not measured here, so the bitmap takes the sizes from their
                    // last layout pass; a view never measured reports 0, createBitmap then throws
                    // and the method returns null.
                    view.isDrawingCacheEnabled = true
                    view.buildDrawingCache()
                    bitmap = Bitmap.createBitmap(
                        view.measuredWidth, view.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    val paint = Paint()
                    canvas.drawBitmap(bitmap, 0f, view.measuredHeight.toFloat(), paint)
                    view.draw(canvas)
                    view.isDrawingCacheEnabled = false
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }

            return bitmap
        }

        /**
         * 创建二维码位图
         */
        fun createQrCode(content: String, widthPix: Int, heightPix: Int, version: Int): Bitmap? {
            val writer = MultiFormatWriter()
            try {
                // Hints fix the QR version, which sets the symbol's module count, use error
                // correction level M and a quiet zone of 1 module; content too long for that
                // version makes encode throw, which yields null.
                val hst = HashMap<EncodeHintType, Any>()
                hst[EncodeHintType.QR_VERSION] = version
                hst[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.M
                hst[EncodeHintType.MARGIN] = 1
                // ZXing scales the symbol up to the requested size, so w and h usually equal
                // widthPix and heightPix; when the request is smaller than the symbol, the matrix
                // keeps the symbol's own size instead.
                val bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst)
                var w = bitMatrix.width
                val h = bitMatrix.height
                // Row-major layout, index y * w + x: with w = 200 the module at x 5, y 2 lands at
                // 405.
                val pixels = IntArray(w * h)
                for (y in 0 until h) {
                    val offset = y * w
                    for (x in 0 until w) {
                        pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                    }
                }
                return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
                    // Stride w matches that layout, so each matrix row fills exactly one bitmap
                    // row.
                    it.setPixels(pixels, 0, w, 0, 0, w, h)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
            return null
        }

        /**
         * 获取Activity的截图bitmap
         *
         */
        @JvmStatic
        fun captureWindowArea(windowArea:Window?, view: View?, func: (Bitmap?) -> Unit) {
            // A null view or window returns without calling func, so a caller waiting on func gets
            // nothing.
            if (view == null){
                return
            }
            if(windowArea == null){
                return
            }
            try {
                // From O on, the result comes back asynchronously on the main looper through
                // PixelCopyCallback (null when the copy fails). Below O, func runs synchronously
                // before this method returns.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    // Height matches the rect below, view height minus 56dp twice: if dpToPx
                    // returns 168 for 56dp, a 2000px view gives 1664px. A view shorter than that
                    // margin gives a non-positive height, createBitmap throws, and func is never
                    // called.
                    val bt = Bitmap.createBitmap(
                        view.width,
                        view.height - ScreenUtils.dpToPx(view.context, 56f) * 2,
                        Bitmap.Config.ARGB_8888
                    )

                    // 截取区域上下各去掉 56dp
                    val rect = IntArray(2).let {
                        // Fills the view's top-left in window coordinates, the space PixelCopy
                        // uses for the source rect of a Window.
                        view.getLocationInWindow(it)
                        Rect(
                            it[0],
                            it[1] + ScreenUtils.dpToPx(view.context, 56f),
                            it[0] + view.width,
                            it[1] + view.height - ScreenUtils.dpToPx(view.context, 56f)
                        )
                    }
                    // Source rect and bt have the same size, so PixelCopy copies pixels one to one
                    // without scaling.
                    PixelCopy.request(
                        windowArea,
                        rect,
                        bt,
                        PixelCopyCallback(bt, func),
                        Handler(Looper.getMainLooper())
                    )
                } else {
                    // Same drawing-cache path as viewToBitmap for non-WebView views; this branch
                    // keeps the full measured view, with no 56dp trimming.
                    view.isDrawingCacheEnabled = true
                    view.buildDrawingCache()
                    val bitmap = Bitmap.createBitmap(
                        view.measuredWidth, view.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    val paint = Paint()
                    canvas.drawBitmap(bitmap, 0f, view.measuredHeight.toFloat(), paint)
                    view.draw(canvas)
                    view.isDrawingCacheEnabled = false
                    func.invoke(bitmap)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
        }

        /**
         * 释放位图
         */
        fun recycleBitmap(bitmap: Bitmap?) {
            // The isRecycled check lets repeated calls pass without effect; once recycled, the
            // bitmap can no longer be drawn or read.
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
            }
        }

        /**
         * 获取位图字节数组（png格式）
         */
        fun getResourceImageBytes(res: Int, mContext: BaseActivity?): ByteArray? {
            if (mContext == null) return null
            val res1 = mContext.resources
            val imgs = InputConstants.emptyIds
            // res is a 1-based position in InputConstants.emptyIds: res 1 decodes the first entry,
            // and any res larger than the array size returns null.
            if (res <= imgs.size) {
                val options = BitmapFactory.Options()
                // 设置只读取位图尺寸
                options.inJustDecodeBounds = true
                BitmapFactory.decodeResource(res1, imgs[res - 1], options)
                // 采样率为 2，宽高各缩小为原来的一半
                options.inSampleSize = 2
                // 重新解码获取缩放后的位图
                options.inJustDecodeBounds = false
                val bitmap: Bitmap = BitmapFactory.decodeResource(res1, imgs[res - 1], options)
                val baos = ByteArrayOutputStream()

                // PNG is lossless and ignores the quality argument, so the bytes depend only on
                // the decoded pixels.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                return baos.toByteArray()
            } else {
                return null
            }
        }

        /**
         * 保存位图
         *
         */
        fun saveBitmapAsPng(bitmap: Bitmap?, imagePath: String) {
            // Null or recycled bitmaps are skipped silently, without creating the file.
            if (bitmap != null && !bitmap.isRecycled) {
                try {
                    val fos = FileOutputStream(imagePath)
                    // Quality 80 is ignored for PNG. The file at imagePath is created or
                    // overwritten; only IOException is caught, so other exceptions reach the
                    // caller.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos)
                    fos.close()
                } catch (e: IOException) {
                    WelderexLogApi.exception(logTag, e)
                }

            }
        }

        /**
         * 合并垂直合并 bitmap
         */
        fun mergeBitmapsVertically(context: Context, above: Bitmap?, below: Bitmap?): Bitmap? {
            // below is required and without it nothing is created; above may be null.
            if (below == null) return null

            val width = max(below.width.toDouble(), above?.width?.toDouble() ?: 0.0).toInt()

            // Width difference used to centre below: with width 1080 and below 1000 wide, left is
            // 80 and below is drawn at x 40.
            val left = abs((width - below.width).toDouble()).toInt()

            // 创建一个新的 Bitmap

            val combinedBitmap = (above?.height ?: 0).plus(below.height).let {
                Bitmap.createBitmap(
                    width,
                    it,
                    Bitmap.Config.ARGB_8888
                )
            }

            // fill canvas with white background
            combinedBitmap.eraseColor(ContextCompat.getColor(context, R.color.base_white))

            // 绘制两个图片到画布
            val canvas = Canvas(combinedBitmap)

            // 有 above 时 below 下移 80dp，水平方向居中
            val topOffset = ScreenUtils.dpToPx(context, 80f)

            if (above != null) {
                canvas.drawBitmap(below, left.toFloat() / 2, topOffset.toFloat(), null)
            } else {
                canvas.drawBitmap(below, left.toFloat() / 2, 0f, null)
            }
            val topPadding = ScreenUtils.dpToPx(context, 8f)
            if (above != null) {
                // above is drawn last, so it covers below wherever the two overlap; it sits at x
                // 0, 8dp from the top, left-aligned rather than centred.
                canvas.drawBitmap(above, 0f, topPadding.toFloat(), null)
            }
            return combinedBitmap
        }

        /**
         * 截取卡片视图
         */
        fun captureCardView(
            window: Window?,
            view: MaterialCardView?,
            callback: (Bitmap?) -> Unit
        ) {
            // Null arguments return without invoking callback, as in captureWindowArea.
            if (view == null) {
                return
            }
            if (window == null) {
                return
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Unlike captureWindowArea, the whole card is copied: bt and the rect are both
                    // view.width by view.height, with no trimming.
                    val bt = Bitmap.createBitmap(
                        view.width,
                        view.height,
                        Bitmap.Config.ARGB_8888
                    )

                    val location = IntArray(2).also {
                        view.getLocationInWindow(it)
                    }
                    val x = location[0]

                    // bt is the PixelCopy destination and is also passed to the callback object,
                    // so it must stay untouched until the copy completes.
                    val topEdge = PixelCopyCallback(bt, callback)

                    val handler = Handler(Looper.getMainLooper())

                    PixelCopy.request(
                        window,
                        Rect(x, location[1], x + view.width, location[1] + view.height),
                        bt,
                        topEdge,
                        handler
                    )
                } else {
                    // Pre-O fallback draws the card through its drawing cache at its measured size
                    // and calls callback before returning.
                    view.isDrawingCacheEnabled = true
                    view.buildDrawingCache()
                    val bitmap = Bitmap.createBitmap(
                        view.measuredWidth, view.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    val paint = Paint()
                    canvas.drawBitmap(bitmap, 0f, view.measuredHeight.toFloat(), paint)
                    view.draw(canvas)
                    view.isDrawingCacheEnabled = false
                    callback.invoke(bitmap)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
            }
        }

    }
}
