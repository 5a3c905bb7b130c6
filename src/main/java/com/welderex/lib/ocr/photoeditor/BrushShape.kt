// The OCR module's photo-editor fork: one free-hand brush stroke, kept as a path so its bounds can be read.
package com.welderex.lib.ocr.photoeditor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import kotlin.math.abs

class BrushShape {
    val path = Path()
    private var lastX = 0f
    private var lastY = 0f

    fun startShape(x: Float, y: Float) {
        path.moveTo(x, y)
        lastX = x
        lastY = y
    }

    /** Smooths the stroke with a quadratic curve once the finger moved at least [TOUCH_TOLERANCE]. */
    fun moveShape(x: Float, y: Float) {
        if (abs(x - lastX) >= TOUCH_TOLERANCE || abs(y - lastY) >= TOUCH_TOLERANCE) {
            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
            lastX = x
            lastY = y
        }
    }

    fun stopShape() {
        path.lineTo(lastX, lastY)
    }

    fun draw(canvas: Canvas, paint: Paint) {
        canvas.drawPath(path, paint)
    }

    companion object {
        const val TOUCH_TOLERANCE = 4f
    }
}
