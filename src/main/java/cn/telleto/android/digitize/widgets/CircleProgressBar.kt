// The app's round progress view (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/** Draws progress (0 to 100) as an arc over a grey ring, starting at the top. */
open class CircleProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * The 3 dp stroke in pixels is shared by both paints, and onDraw insets the arc by half of it
     * so the stroke stays inside the view.
     */
    private val strokeWidthPx = 3f * resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = Color.parseColor("#E5E5E5")
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#207CF5")
    }

    private val bounds = RectF()

    var progress: Float = 0f
        private set

    fun setProgress(value: Float) {
        // Values outside 0 to 100 are clamped, so 120 draws a full ring and -5 draws no arc at
        // all.
        progress = value.coerceIn(0f, 100f)
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring fits the smaller side of the padded area and is centred along the other; a 100
        // by 60 view with no padding gets a 60 px square starting 20 px from the left.
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        // If padding leaves no room, nothing is drawn.
        if (size <= 0f) return
        val half = strokeWidthPx / 2f
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f
        bounds.set(left + half, top + half, left + size - half, top + size - half)
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint)
        // The sweep is progress out of 100, in degrees, starting from -90 (the top) and going
        // clockwise; progress 25 sweeps 90 degrees to the right side.
        canvas.drawArc(bounds, -90f, progress / 100f * 360f, false, progressPaint)
    }
}
