package cn.telleto.android.digitize.widgets.signaturepad.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Signature area. A signature given as a bitmap is drawn scaled to fit the view and centred, so it
 * should be set once the view has its size.
 */
class SignaturePad @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var signatureBitmap: Bitmap? = null
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val target = RectF()

    /** Shows [bitmap] as the signature; null clears the pad. */
    fun setSignatureBitmap(bitmap: Bitmap?) {
        signatureBitmap = bitmap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = signatureBitmap ?: return
        if (width == 0 || height == 0 || bitmap.width == 0 || bitmap.height == 0) return
        val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
        val w = bitmap.width * scale
        val h = bitmap.height * scale
        target.set((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f)
        canvas.drawBitmap(bitmap, null, target, bitmapPaint)
    }
}
