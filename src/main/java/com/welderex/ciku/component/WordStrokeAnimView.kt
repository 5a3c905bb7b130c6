// The stroke-order animation view: draws the strokes of one character of its
// title, one after another, from the shipped stroke data (the ".svg" lexicon: one SVG path a stroke, in writing
// order, on a 512 x 512 grid), and lists the strokes as steps that replay from that stroke.
package com.welderex.ciku.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.ciku.ui.AppStrokeShowActivity
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.StrokeAnimHandlerFactory

/** Messages of the view's animation handler. */
const val MSG_INVALIDATE = 1
const val MSG_DRAW_FRAME = 2
const val MSG_ADVANCE = 3
const val MSG_RESTART = 4

class WordStrokeAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /** A character of the title: whether the stroke data has it, and whether it is the one being played. */
    data class StrokeWordItem(val word: String?, val hasStroke: Boolean, var isAnimating: Boolean)

    /** A stroke step: id is the stroke it replays from, bitmap the character up to that stroke. */
    data class StrokeStepItem(val id: Int?, val name: String?, val bitmap: Bitmap?)

    /** One segment of the stroke being drawn, in view pixels; repeat is whether the stroke goes on after it. */
    class Frame(
        val startX: Float, val startY: Float, val endX: Float, val endY: Float,
        val duration: Long, val delay: Long, val strokeWidth: Float, val repeat: Boolean
    )

    val TAG = "WordStrokeAnimView"
    var title: String? = null
    var strokeAnimWordSize = 0
    /** View pixels per unit of the 512 grid of the stroke data. */
    var scale = 1f
    var ivWordStrokeDefault: ImageView? = null
    var ivPlay: View? = null
    var strokeTitleAdapter: AppStrokeShowActivity.StrokeWordAdapter? = null
    var strokeStepAdapter: AppStrokeShowActivity.StrokeStepAdapter? = null
    var currentIndex = 0
    var layoutCompleted = false
    /** The strokes of the selected character, each as the points of its path. */
    var strokes: List<List<PointF>> = emptyList()
    /** The stroke being played; the strokes before it are drawn in full. */
    var strokeId = 0
    private var segment = 0
    var currentFrame: Frame? = null
    val strokeColor = Color.BLACK
    private val animatingColor = WelderexAppUiApi.getCompatColor(R.color.hdb_animating_color)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private var canvasBitmap: Bitmap? = null
    private var canvas: Canvas? = null
    private val animHandler by lazy(StrokeAnimHandlerFactory(this))

    override fun getHandler(): Handler = animHandler

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        layoutCompleted = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvasBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    /** Selects the character at index of the title, shows its strokes and steps and plays it. */
    fun selectWord(index: Int) {
        val word = title?.getOrNull(index)?.toString() ?: return
        currentIndex = index
        strokeTitleAdapter?.data?.forEachIndexed { i, item -> item.isAnimating = i == index && item.hasStroke }
        strokeTitleAdapter?.notifyDataSetChanged()
        strokes = loadStrokes(word)
        WelderexLogApi.dLog("$TAG->selectWord() word=$word strokes=${strokes.size}")
        val size = strokeAnimWordSize.coerceAtLeast(1)
        canvasBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        canvas = Canvas(canvasBitmap!!)
        ivWordStrokeDefault?.setImageBitmap(drawUpTo(strokes.size, size))
        strokeStepAdapter?.strokeBackground = Bitmap.createBitmap(STEP_SIZE, STEP_SIZE, Bitmap.Config.ARGB_8888)
        strokeStepAdapter?.setData(strokes.indices.map { StrokeStepItem(it, "${it + 1}", drawUpTo(it + 1, STEP_SIZE)) }.toMutableList())
        strokeStepAdapter?.notifyDataSetChanged()
        play(0)
    }

    /** Selects the character at position of the title when the stroke data has it. */
    fun selectStep(position: Int) {
        if (strokeTitleAdapter?.data?.getOrNull(position)?.hasStroke == true) selectWord(position)
    }

    /** Plays the selected character from stroke id, the strokes before it drawn in full. */
    fun play(id: Int) {
        animHandler.removeCallbacksAndMessages(null)
        strokeId = id
        stopAnimation()
        playStrokes(strokes, StrokeRedrawAction(this))
        refresh()
    }

    /** Clears the character and runs redraw (which draws the strokes already written) before the next stroke plays. */
    fun playStrokes(strokes: List<List<PointF>>, redraw: () -> Unit) {
        canvasBitmap?.eraseColor(Color.TRANSPARENT)
        segment = 0
        redraw()
        invalidate()
    }

    /** Draws stroke i of strokes in full. */
    fun drawStroke(strokes: List<List<PointF>>, i: Int) {
        val points = strokes.getOrNull(i) ?: return
        paint.strokeWidth = STROKE_WIDTH * scale
        for (j in 1 until points.size) {
            canvas?.drawLine(points[j - 1].x * scale, points[j - 1].y * scale, points[j].x * scale, points[j].y * scale, paint)
        }
    }

    /** Takes the animation one segment on: the next segment of the stroke, the next stroke, or the end. */
    fun refresh() {
        val points = strokes.getOrNull(strokeId)
        if (points == null) {
            animHandler.sendEmptyMessage(MSG_RESTART)
            return
        }
        if (segment + 1 >= points.size) {
            strokeId++
            segment = 0
            animHandler.sendEmptyMessage(MSG_ADVANCE)
            return
        }
        val a = points[segment]
        val b = points[++segment]
        currentFrame = Frame(
            a.x * scale, a.y * scale, b.x * scale, b.y * scale, SEGMENT_MILLIS,
            if (segment == 1) STROKE_PAUSE_MILLIS else 0L, STROKE_WIDTH * scale, segment + 1 < points.size
        )
        animHandler.sendEmptyMessage(MSG_DRAW_FRAME)
    }

    /** Draws one segment of the playing stroke and asks for the next once it has shown for its time. */
    fun drawFrame(startX: Float, startY: Float, endX: Float, endY: Float, duration: Long, delay: Long, strokeWidth: Float, repeat: Boolean) {
        paint.color = animatingColor
        paint.strokeWidth = strokeWidth
        canvas?.drawLine(startX, startY, endX, endY, paint)
        currentFrame = null
        animHandler.sendEmptyMessage(MSG_INVALIDATE)
        animHandler.sendEmptyMessageDelayed(MSG_ADVANCE, duration + delay)
    }

    /** Stops the playing stroke; what is drawn stays. */
    fun stopAnimation() {
        animHandler.removeMessages(MSG_DRAW_FRAME)
        animHandler.removeMessages(MSG_ADVANCE)
        currentFrame = null
    }

    fun release() {
        animHandler.removeCallbacksAndMessages(null)
        currentFrame = null
        canvas = null
        canvasBitmap = null
    }

    private fun drawUpTo(count: Int, size: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val c = Canvas(bitmap)
        val k = size / 512f
        val p = Paint(paint).apply { strokeWidth = STROKE_WIDTH * k }
        for (i in 0 until count.coerceAtMost(strokes.size)) {
            p.color = if (i == count - 1) animatingColor else strokeColor
            val points = strokes[i]
            for (j in 1 until points.size) c.drawLine(points[j - 1].x * k, points[j - 1].y * k, points[j].x * k, points[j].y * k, p)
        }
        return bitmap
    }

    /** The strokes of word: the stroke data lists each character under its uwid, whose entry holds the SVG. */
    private fun loadStrokes(word: String): List<List<PointF>> {
        val dict = DictResourceLoader.builderLazy.value.getLocalDict2(WelderexAppEnvApi.gtypeId.toString(), ".svg", true)
        val uwid = dict?.findByKey(word)?.substringBefore('\t') ?: return emptyList()
        // The entry holds the SVG, as JSON text or as it is: the paths are read from it either way.
        val svg = dict.findByUwid(uwid) ?: return emptyList()
        return Regex("\\bd=\\\\?\"([^\"\\\\]*)").findAll(svg).map { path ->
            Regex("(-?\\d+(?:\\.\\d+)?)[ ,]+(-?\\d+(?:\\.\\d+)?)").findAll(path.groupValues[1])
                .map { PointF(it.groupValues[1].toFloat(), it.groupValues[2].toFloat()) }.toList()
        }.filter { it.isNotEmpty() }.toList()
    }

    private companion object {
        const val STROKE_WIDTH = 24f
        const val SEGMENT_MILLIS = 150L
        const val STROKE_PAUSE_MILLIS = 300L
        const val STEP_SIZE = 96
    }
}
