// The OCR module's voice-input visualizer: one bar per level the translation page sets.
package com.welderex.lib.ocr.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Draws [waveData] as rounded vertical bars spread evenly across the width, each centred on the
 * middle line with a height of its level (0..1) times the view height. Callers set [waveData] or
 * [paint]'s colour and then call invalidate().
 */
class VisualizerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var waveData: FloatArray = FloatArray(0)

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF991D")
        style = Paint.Style.FILL
    }

    private val bar = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val data = waveData
        if (data.isEmpty() || width == 0 || height == 0) return
        val left0 = paddingLeft.toFloat()
        val contentWidth = (width - paddingLeft - paddingRight).toFloat()
        val contentHeight = (height - paddingTop - paddingBottom).toFloat()
        val slot = contentWidth / data.size
        // Bars take half of their slot, so the gaps equal the bars.
        val barWidth = slot / 2f
        val minHeight = barWidth
        val centerY = paddingTop + contentHeight / 2f
        for (i in data.indices) {
            val level = data[i].coerceIn(0f, 1f)
            val barHeight = (contentHeight * level).coerceAtLeast(minHeight)
            val left = left0 + i * slot + (slot - barWidth) / 2f
            bar.set(left, centerY - barHeight / 2f, left + barWidth, centerY + barHeight / 2f)
            canvas.drawRoundRect(bar, barWidth / 2f, barWidth / 2f, paint)
        }
    }
}
