/*
 * Lets the user pick a crop region on a picture. setImage stores the bitmap and its size. It then
 * calls updateImageRect to fit the picture into the padded content area, updateClipRect to spread
 * the frame over it, and updateMatrix to map bitmap pixels onto that area and redraw.
 * onSizeChanged repeats those three steps, so a resize puts the frame back over the whole picture.
 * onDraw paints the bitmap through bitmapMatrix, dims the strips around clipRect and strokes the
 * frame. onTouchEvent picks the dragged edges on ACTION_DOWN and moves them on each ACTION_MOVE,
 * clamped to imageRect.
 */
package com.welderex.lib.ocr.widget.clip.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Shows a picture fitted into the view with a crop frame over it; the frame's edges and corners
 * can be dragged, and dragging inside it moves it. The frame never leaves the picture.
 */
class PictureClipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /**
     * Unset until setImage runs; onSizeChanged, onDraw and onTouchEvent check isInitialized first
     * and do nothing before then.
     */
    lateinit var bitmap: Bitmap
    /**
     * Pixel size copied from the bitmap by setImage; while either is 0, the fit and the matrix are
     * left alone.
     */
    var bitmapWidth = 0
    var bitmapHeight = 0

    /** Maps the bitmap onto [imageRect]. */
    val bitmapMatrix = Matrix()

    /** Where the picture is drawn, in view coordinates. */
    @JvmField
    val imageRect = RectF()

    /** Where the picture was fitted (the rect the crop is taken against). */
    @JvmField
    val imageInitRect = RectF()

    /** The crop frame, in view coordinates. */
    @JvmField
    val clipRect = RectF()

    /**
     * Black at alpha 128 of 255, laid over the picture outside the frame.
     */
    private val dimPaint = Paint().apply { color = Color.argb(128, 0, 0, 0) }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
    }
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * A touch within this many pixels (24dp, so 72 px at density 3) of an edge grabs that edge.
     */
    private val touchSlop = 24 * resources.displayMetrics.density
    /**
     * Smallest width and height an edge drag can leave (48dp); moving the whole frame keeps its
     * size.
     */
    private val minSize = 48 * resources.displayMetrics.density

    // Which edges the current drag moves: left, top, right, bottom; all four = move the frame.
    private var dragEdges = BooleanArray(4)
    /**
     * Finger position at the previous event, so each ACTION_MOVE applies only the step since then.
     */
    private var lastX = 0f
    private var lastY = 0f

    /** Shows [bitmap] with the frame over the whole picture. */
    fun setImage(bitmap: Bitmap) {
        this.bitmap = bitmap
        bitmapWidth = bitmap.width
        bitmapHeight = bitmap.height
        // Order matters because the frame and the matrix are both built from imageRect. Before
        // layout, width and height are 0, so the fit returns early and onSizeChanged redoes the
        // work once a size arrives.
        updateImageRect()
        updateClipRect()
        updateMatrix()
    }

    /** Fits the picture into the view (centred, aspect kept). */
    fun updateImageRect() {
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        if (bitmapWidth <= 0 || bitmapHeight <= 0 || w <= 0 || h <= 0) return
        // Scale by the tighter axis so the whole picture fits. Example: a 2000x1000 bitmap in a
        // 1080x1920 area gives min(0.54, 1.92) = 0.54, so it is drawn 1080x540 with (1920-540)/2 =
        // 690 px above and below.
        val scale = min(w / bitmapWidth, h / bitmapHeight)
        val dw = bitmapWidth * scale
        val dh = bitmapHeight * scale
        val left = paddingLeft + (w - dw) / 2
        val top = paddingTop + (h - dh) / 2
        imageRect.set(left, top, left + dw, top + dh)
        imageInitRect.set(imageRect)
    }

    /** Puts the frame over the whole picture. */
    fun updateClipRect() {
        clipRect.set(imageRect)
    }

    /**
     * FILL can stretch, but imageRect already has the bitmap's aspect ratio, so the picture is not
     * distorted; without a bitmap size the matrix stays identity.
     */
    fun updateMatrix() {
        bitmapMatrix.reset()
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            bitmapMatrix.setRectToRect(
                RectF(0f, 0f, bitmapWidth.toFloat(), bitmapHeight.toFloat()), imageRect, Matrix.ScaleToFit.FILL
            )
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (::bitmap.isInitialized) {
            updateImageRect()
            updateClipRect()
            updateMatrix()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!::bitmap.isInitialized) return
        canvas.drawBitmap(bitmap, bitmapMatrix, bitmapPaint)
        // Dim what lies outside the frame, then draw the frame.
        canvas.drawRect(0f, 0f, width.toFloat(), clipRect.top, dimPaint)
        // The top and bottom strips span the full width, while the side strips cover only the
        // frame's height, so the corners are dimmed once.
        canvas.drawRect(0f, clipRect.bottom, width.toFloat(), height.toFloat(), dimPaint)
        canvas.drawRect(0f, clipRect.top, clipRect.left, clipRect.bottom, dimPaint)
        canvas.drawRect(clipRect.right, clipRect.top, width.toFloat(), clipRect.bottom, dimPaint)
        canvas.drawRect(clipRect, framePaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!::bitmap.isInitialized) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                // A touch is near an edge only within touchSlop of its line and no more than
                // touchSlop past its ends. Near a corner two flags come on and both edges move
                // together.
                val nearRows = event.y > clipRect.top - touchSlop && event.y < clipRect.bottom + touchSlop
                val nearColumns = event.x > clipRect.left - touchSlop && event.x < clipRect.right + touchSlop
                dragEdges = booleanArrayOf(
                    abs(event.x - clipRect.left) < touchSlop && nearRows,
                    abs(event.y - clipRect.top) < touchSlop && nearColumns,
                    abs(event.x - clipRect.right) < touchSlop && nearRows,
                    abs(event.y - clipRect.bottom) < touchSlop && nearColumns,
                )
                // When no edge is hit, a touch inside the frame moves it whole, marked by all four
                // flags. A touch outside returns false and declines the gesture, so no MOVE events
                // follow.
                if (dragEdges.none { it }) {
                    if (!clipRect.contains(event.x, event.y)) return false
                    dragEdges = booleanArrayOf(true, true, true, true)
                }
                // Stops a scrolling parent from taking the gesture mid-drag; UP or CANCEL releases
                // it.
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                lastX = event.x
                lastY = event.y
                if (dragEdges.all { it }) {
                    // Clamp the step so the frame stays inside imageRect. Example: with
                    // clipRect.left 10 px right of imageRect.left and dx = -30, ox = max(-10,
                    // min(-30, ...)) = -10, so the frame stops flush with the picture.
                    val ox = max(imageRect.left - clipRect.left, min(dx, imageRect.right - clipRect.right))
                    val oy = max(imageRect.top - clipRect.top, min(dy, imageRect.bottom - clipRect.bottom))
                    clipRect.offset(ox, oy)
                } else {
                    // Each edge is bounded by the picture and kept minSize from the opposite edge.
                    // Example: with right at 500, minSize 144 px and a drag to 420, left ends at
                    // 356.
                    if (dragEdges[0]) clipRect.left = max(imageRect.left, min(clipRect.left + dx, clipRect.right - minSize))
                    if (dragEdges[1]) clipRect.top = max(imageRect.top, min(clipRect.top + dy, clipRect.bottom - minSize))
                    if (dragEdges[2]) clipRect.right = min(imageRect.right, max(clipRect.right + dx, clipRect.left + minSize))
                    if (dragEdges[3]) clipRect.bottom = min(imageRect.bottom, max(clipRect.bottom + dy, clipRect.top + minSize))
                }
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
