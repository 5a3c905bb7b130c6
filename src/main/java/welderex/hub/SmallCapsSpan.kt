/*
 * Draws and measures the marked text in uppercase at 75 percent of the paint's size. The paint is
 * restored afterwards because the same Paint serves the rest of the line.
 */
package welderex.hub

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * Renders text using small caps by uppercasing characters and reducing the text size.
 */
class SmallCapsSpan : ReplacementSpan() {
    val textScale = 0.75f

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val orgTextSize = paint.textSize
        paint.textSize = orgTextSize * textScale
        // 使用全大写内容进行替换显示
        val upText = text?.subSequence(start, end)?.toString()?.uppercase() ?: ""
        canvas.drawText(upText, x, y.toFloat(), paint)
        paint.textSize = orgTextSize
    }

    /**
     * Measures the same uppercased, scaled string that draw paints, so the reserved width matches;
     * for example, 20px text is measured at 15px. The width is truncated to Int, and the font
     * metrics are left untouched.
     */
    override fun getSize(
        paint: Paint, text: CharSequence?, start: Int, end: Int,
        fontMetricsInt: Paint.FontMetricsInt?
    ): Int {
        val orgTextSize = paint.textSize
        paint.textSize = orgTextSize * textScale
        val width = paint.measureText(text?.subSequence(start, end)?.toString()?.uppercase() ?: "")
        paint.textSize = orgTextSize
        return width.toInt()
    }
}
