/*
 * Draws an animated sound icon inside text, replacing the span's characters with one frame image
 * scaled to the text height. play and stop only change isPlaying on the caller's thread and post
 * the frame changes to the main looper. Each step advances the frame, asks the config's callback
 * to redraw, and re-posts itself every 300 ms until isPlaying turns false. Frames load lazily from
 * the config's resource ids and are cached by index.
 */
package cn.telleto.android.digitize.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.style.ReplacementSpan
import androidx.core.content.ContextCompat
import com.welderex.framework.base.AppBaseApplication
import welderex.hub.ProtoConfig

/**
 * A sound icon drawn in a run of text, as high as the text. At rest it shows the last frame;
 * [play] steps through the frames until [stop], redrawing the text view through the config's
 * callback after each step. Both may be called from any thread.
 */
class SoundIconSpan(val config: ProtoConfig) : ReplacementSpan() {
    private val handler = Handler(Looper.getMainLooper())
    private val drawables = arrayOfNulls<Drawable>(config.frames.size)
    /**
     * Starts on the last frame, the resting image; with no frames this is -1, which drawable
     * treats as nothing to draw.
     */
    private var frame = config.frames.size - 1

    @Volatile
    var isPlaying = false
        private set

    private val step = object : Runnable {
        override fun run() {
            // Ends the loop once stop has cleared the flag, and avoids a modulo by zero when there
            // are no frames.
            if (!isPlaying || config.frames.isEmpty()) return
            // Wraps around; with 3 frames the shown index goes 0, 1, 2, 0.
            frame = (frame + 1) % config.frames.size
            config.callback.invalidate()
            handler.postDelayed(this, FRAME_MILLIS)
        }
    }

    fun play() {
        // A second play while running does nothing, so only one chain of steps is posted.
        if (isPlaying) return
        isPlaying = true
        handler.post {
            // Set to -1 so the first step shows frame 0.
            frame = -1
            step.run()
        }
    }

    fun stop() {
        isPlaying = false
        handler.post {
            // Drops any pending step before going back to the resting frame.
            handler.removeCallbacks(step)
            frame = config.frames.size - 1
            config.callback.invalidate()
        }
    }

    private fun drawable(index: Int): Drawable? {
        if (index !in config.frames.indices) return null
        return drawables[index] ?: ContextCompat.getDrawable(AppBaseApplication.getInstance(), config.frames[index])
            ?.also { drawables[index] = it }
    }

    /** Width and height for text drawn with [paint], keeping the icon's proportions. */
    private fun iconSize(paint: Paint, icon: Drawable?): Pair<Int, Int> {
        // The icon is as tall as the text from ascent to descent, at least 1; width keeps the
        // image's proportions, so height 40 with a 30 by 20 image gives width 60, and without
        // intrinsic sizes it is square.
        val height = (paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent).coerceAtLeast(1)
        val w = icon?.intrinsicWidth ?: -1
        val h = icon?.intrinsicHeight ?: -1
        val width = if (w > 0 && h > 0) height * w / h else height
        return width to height
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (fm != null) {
            val metrics = paint.fontMetricsInt
            // Copies the text's own metrics so the span leaves the line height unchanged.
            fm.ascent = metrics.ascent
            fm.descent = metrics.descent
            fm.top = metrics.top
            fm.bottom = metrics.bottom
        }
        // The width is measured from frame 0, whichever frame is showing.
        return iconSize(paint, drawable(0)).first
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint,
    ) {
        val icon = drawable(frame) ?: return
        val (width, height) = iconSize(paint, icon)
        // The ascent is negative, so this puts the icon's top at the text ascent above the
        // baseline y, in line with the glyphs.
        val iconTop = y + paint.fontMetricsInt.ascent
        icon.setBounds(0, 0, width, height)
        canvas.save()
        canvas.translate(x, iconTop.toFloat())
        icon.draw(canvas)
        canvas.restore()
    }

    companion object {
        private const val FRAME_MILLIS = 300L
    }
}
