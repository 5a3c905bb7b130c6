// The OCR module's photo-editor fork: the brush layer over the photo, whose stroke width follows the photo's zoom.
package com.welderex.lib.ocr.photoeditor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder
import welderex.hub.DrawingViewController
import java.util.Stack

class DrawingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /** The strokes drawn so far, oldest first. */
    val drawShapes = Stack<ShapeAndPaint?>()

    private var currentShape: ShapeAndPaint? = null

    private var viewChangeListener: DrawingViewController? = null

    /** Touches this view does not draw with (drawing off, or two fingers) go here, so the photo under it still zooms and pans. */
    private var touchEventPassed: ((MotionEvent) -> Unit)? = null

    var currentShapeBuilder = ShapeBuilder()
        @JvmName("assignShapeBuilder") private set

    var isDrawingEnabled = true

    private var scaleFactor = 1f

    /** The zoom of the photo under this view; strokes are drawn [ShapeBuilder.shapeSize] times this wide. */
    val paintScaleFactor: Float
        get() = scaleFactor

    /** Whether anything has been painted over the photo's text. */
    val hasText: Boolean
        get() = drawShapes.any { it != null }

    fun setPaintScaleFactor(scale: Float) {
        scaleFactor = scale
    }

    fun setCurrentShapeBuilder(shapeBuilder: ShapeBuilder) {
        currentShapeBuilder = shapeBuilder
        isDrawingEnabled = true
        visibility = VISIBLE
    }

    fun setBrushViewChangeListener(listener: DrawingViewController?) {
        viewChangeListener = listener
    }

    fun setOnTouchEventPassed(listener: ((MotionEvent) -> Unit)?) {
        touchEventPassed = listener
    }

    /** Removes every stroke. */
    fun clear() {
        drawShapes.clear()
        currentShape = null
        viewChangeListener?.clearDrawing()
        invalidate()
    }

    /** The fork keeps no redo strokes, so this empties the same strokes as [clear]. */
    fun clearAll() = clear()

    /** Takes back the last stroke; false when there is none. */
    fun undo(): Boolean {
        if (drawShapes.isEmpty()) return false
        drawShapes.pop()
        viewChangeListener?.undo()
        invalidate()
        return true
    }

    private fun createPaint(): Paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = currentShapeBuilder.shapeSize * scaleFactor
        color = currentShapeBuilder.shapeColor
        currentShapeBuilder.shapeOpacity?.let { alpha = it }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (item in drawShapes) {
            item?.shape?.draw(canvas, item.paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isDrawingEnabled || event.pointerCount > 1) {
            // A second finger ends the stroke in progress and hands the gesture to the photo.
            currentShape?.let { endShape() }
            touchEventPassed?.invoke(event)
            return true
        }
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val shape = ShapeAndPaint(BrushShape(), createPaint())
                shape.shape?.startShape(x, y)
                currentShape = shape
                drawShapes.push(shape)
            }
            MotionEvent.ACTION_MOVE -> currentShape?.shape?.moveShape(x, y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> endShape()
        }
        invalidate()
        return true
    }

    private fun endShape() {
        currentShape?.shape?.stopShape()
        currentShape = null
        viewChangeListener?.bindDrawingView(this)
        invalidate()
    }
}
