// The speech module's level view: a scrolling bar graph of the recent input volume.
package com.welderex.asr.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class AppWaveformView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val levels = FloatArray(BARS)
    private var head = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF3070C8.toInt() }

    /** The latest volume sample; setting it adds a bar as updateAmplitude does. */
    var amplitude: Float = 0f
        set(value) {
            field = value
            updateAmplitude(value.toDouble())
        }

    /** Adds one volume sample; values are read as 0..100 (decibel-like) and shown as a bar. */
    fun updateAmplitude(volume: Double) {
        levels[head] = (volume / 100.0).coerceIn(0.0, 1.0).toFloat()
        head = (head + 1) % BARS
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val step = width.toFloat() / BARS
        val mid = height / 2f
        for (i in 0 until BARS) {
            val level = levels[(head + i) % BARS]
            val h = (level * height / 2f).coerceAtLeast(1f)
            val x = i * step + step / 2
            canvas.drawRect(x - step / 4, mid - h, x + step / 4, mid + h, paint)
        }
    }

    private companion object {
        const val BARS = 32
    }
}
