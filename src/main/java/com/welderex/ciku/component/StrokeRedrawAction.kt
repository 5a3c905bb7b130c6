/*
 * Redraws the first strokeId strokes in strokeColor: with strokeId 3 it draws indices 0, 1 and 2,
 * and with 0 it draws none.
 */
package com.welderex.ciku.component

class StrokeRedrawAction(
    private val animView : WordStrokeAnimView,
) : () -> Unit {
    override fun invoke() {
        animView.run {
            paint.color = strokeColor
            for (i in 0 until strokeId) drawStroke(strokes, i)
        }
    }
}
