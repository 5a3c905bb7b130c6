/*
 * Draws a scan overlay. The area outside a square viewfinder is shaded, corner brackets are drawn
 * inside or just outside its edges, and an optional gradient "laser" band sweeps down inside it.
 * Size, colours and flags come from styled attributes once in init, and the square is placed from
 * the screen's display metrics, not the view's own size. Each onDraw recomputes viewFinderRect,
 * moves the laser 10 px, then posts a single delayed message to QrCoverRefreshHandler, which
 * reaches the view only through a weak reference.
 */
package com.welderex.collection.qrreaderx.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import welderex.hub.ColorRes
import welderex.hub.DisplayUtils
import welderex.hub.StyleableRes
import welderex.hub.QrCoverRefreshHandler
import java.lang.ref.WeakReference

class QRCoverView constructor(context: Context, attrs: AttributeSet) :
    View(context, attrs) {

    companion object {
        /**
         * Default bracket thickness in dp, converted to pixels in init.
         */
        private const val CORNER_WIDTH = 3f
        private const val DP_16 = 16f
        /**
         * Used directly as the laser band height in pixels, unlike the dp defaults above.
         */
        private const val DP_20 = 20
        /**
         * Used as the delay in milliseconds before the next refresh message.
         */
        private const val DP_40 = 40
        /**
         * Default side of the scan square in dp. It is also the fallback side in onDraw when the
         * width is zero.
         */
        private const val DP_180 = 180f
    }

    /**
     * The weak reference lets the view be collected while a delayed message is still queued.
     */
    private val handler = QrCoverRefreshHandler().apply { viewRef = WeakReference(this@QRCoverView) }

    private val outsideBackgroundPaint = Paint()
    private val cornerPaint = Paint()
    /**
     * Scan square geometry in screen pixels, fixed once in init.
     */
    private var scanRectWidth = 0f
    private var scanRectLeft = 0f
    private var scanRectHeight = 0f
    private var scanRectTop = 0f
    private var cornerLength = 0f
    private var cornerWidth = 0f
    private var cornerOutside = false

    /**
     * Public and rewritten on each onDraw, so it is empty until the first draw.
     */
    val viewFinderRect = RectF()
    /**
     * Y position of the laser band's lower edge in view pixels.
     */
    private var laserOffset = 0f
    private var laserVisible = true
    private val laserPaint = Paint()

    private var laserColor = 0
    private val gradientHeight = DP_20
    private val refreshDelay = DP_40

    init {
        val dm = resources.displayMetrics
        val ta = context.obtainStyledAttributes(attrs, StyleableRes.QRCoverView)
        try {
            scanRectWidth = ta.getDimension(StyleableRes.QRCoverView_scanRectWidth, DisplayUtils.dpToPx(context, DP_180).toFloat())
            // Centres the square on screen width. For example, a 1080 px wide screen at 3x density
            // gives a 540 px side and a left edge of 270.
            scanRectLeft = (dm.widthPixels - scanRectWidth) / 2
            scanRectHeight = scanRectWidth
            // Places one third of the leftover height above the square. With a 2340 px screen
            // height, (2340 − 540) / 3 gives a top of 600.
            scanRectTop = (dm.heightPixels - scanRectHeight) / 3
            cornerLength =
                ta.getDimension(StyleableRes.QRCoverView_cornerLength, DisplayUtils.dpToPx(context, DP_16).toFloat())
            cornerWidth = ta.getDimension(StyleableRes.QRCoverView_cornerWidth, DisplayUtils.dpToPx(context, CORNER_WIDTH).toFloat())
            cornerOutside = ta.getBoolean(StyleableRes.QRCoverView_cornerOutside, false)
            outsideBackgroundPaint.color = ta.getColor(
                StyleableRes.QRCoverView_outsideBackgroundColor,
                ContextCompat.getColor(context, ColorRes.qrcode_cover_bg)
            )
            cornerPaint.color = ta.getColor(
                StyleableRes.QRCoverView_cornerColor,
                ContextCompat.getColor(context, ColorRes.qrcode_cover_cor)
            )
            laserColor = ta.getColor(
                StyleableRes.QRCoverView_laserColor,
                ContextCompat.getColor(context, ColorRes.base_white)
            )
            laserVisible = ta.getBoolean(StyleableRes.QRCoverView_laserVisible, true)
        } finally {
            // Recycling in finally releases the typed array even if reading an attribute throws.
            ta.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The height always equals the width, so both are zero together. In that case the 180 dp
        // side is used from the same left and top.
        if (scanRectWidth != 0f && scanRectHeight != 0f) {
            viewFinderRect.set(
                scanRectLeft, scanRectTop,
                scanRectWidth + scanRectLeft,
                scanRectHeight + scanRectTop
            )
        } else {
            viewFinderRect.set(
                scanRectLeft, scanRectTop,
                scanRectLeft + DisplayUtils.dpToPx(context, DP_180),
                scanRectTop + DisplayUtils.dpToPx(context, DP_180)
            )
        }
        val rect = viewFinderRect
        val outsideBackgroundPaint = outsideBackgroundPaint
        // Four bands cover everything outside the rect without overlapping: a full-height left
        // strip, a top strip, a right strip below the top, and a bottom strip between the sides.
        // Because they never overlap, a translucent colour is never doubled.
        canvas.drawRect(0f, 0f, rect.left, this.height.toFloat(), outsideBackgroundPaint)
        canvas.drawRect(rect.left, 0f, this.width.toFloat(), rect.top, outsideBackgroundPaint)
        canvas.drawRect(rect.right, rect.top, this.width.toFloat(), this.height.toFloat(), outsideBackgroundPaint)
        canvas.drawRect(rect.left, rect.bottom, rect.right, this.height.toFloat(), outsideBackgroundPaint)
        val cornerLength = this.cornerLength
        val cornerWidth = this.cornerWidth
        val cornerPaint = cornerPaint
        // Outside mode puts each bar in a cornerWidth-thick band beyond the rect. Each arm spans
        // cornerLength in total, counting the shared corner square. For example, with L=48 and
        // w=9, the top-left vertical bar runs from top−9 to top+39 (48 px), and the horizontal bar
        // adds 39 px past rect.left to the 9 px column.
        if (cornerOutside) {
            canvas.drawRect(
                rect.left - cornerWidth,
                rect.top - cornerWidth,
                rect.left,
                rect.top + cornerLength - cornerWidth,
                cornerPaint
            )
            canvas.drawRect(rect.left, rect.top - cornerWidth, rect.left + cornerLength - cornerWidth, rect.top, cornerPaint)
            canvas.drawRect(
                rect.right - cornerLength + cornerWidth,
                rect.top - cornerWidth,
                rect.right + cornerWidth,
                rect.top,
                cornerPaint
            )
            canvas.drawRect(
                rect.right,
                rect.top,
                rect.right + cornerWidth,
                rect.top + cornerLength - cornerWidth,
                cornerPaint
            )
            canvas.drawRect(
                rect.right,
                rect.bottom - cornerLength + cornerWidth,
                rect.right + cornerWidth,
                rect.bottom + cornerWidth,
                cornerPaint
            )
            canvas.drawRect(
                rect.right - cornerLength + cornerWidth,
                rect.bottom,
                rect.right,
                rect.bottom + cornerWidth,
                cornerPaint
            )
            canvas.drawRect(
                rect.left - cornerWidth,
                rect.bottom - cornerLength + cornerWidth,
                rect.left,
                rect.bottom + cornerWidth,
                cornerPaint
            )
            canvas.drawRect(
                rect.left,
                rect.bottom,
                rect.left + cornerLength - cornerWidth,
                rect.bottom + cornerWidth,
                cornerPaint
            )
        } else {
            // Inside mode keeps the bars within the rect. One bar of each corner is shortened by
            // cornerWidth, so the two bars never overlap at the corner.
            canvas.drawRect(
                rect.left,
                rect.top,
                rect.left + cornerWidth,
                rect.top + cornerLength,
                cornerPaint
            )
            canvas.drawRect(
                rect.left + cornerWidth,
                rect.top,
                rect.left + cornerLength,
                rect.top + cornerWidth,
                cornerPaint
            )
            canvas.drawRect(
                rect.right - cornerLength,
                rect.top,
                rect.right,
                rect.top + cornerWidth,
                cornerPaint
            )
            canvas.drawRect(
                rect.right - cornerWidth,
                rect.top + cornerWidth,
                rect.right,
                rect.top + cornerLength,
                cornerPaint
            )
            canvas.drawRect(
                rect.right - cornerWidth,
                rect.bottom - cornerLength,
                rect.right,
                rect.bottom,
                cornerPaint
            )
            canvas.drawRect(
                rect.right - cornerLength,
                rect.bottom - cornerWidth,
                rect.right - cornerWidth,
                rect.bottom,
                cornerPaint
            )
            canvas.drawRect(
                rect.left,
                rect.bottom - cornerLength,
                rect.left + cornerWidth,
                rect.bottom,
                cornerPaint
            )
            canvas.drawRect(
                rect.left + cornerWidth,
                rect.bottom - cornerWidth,
                rect.left + cornerLength,
                rect.bottom,
                cornerPaint
            )
        }

        if (laserVisible) {
            val paint = laserPaint
            // A new path is built each frame from the current viewFinderRect.
            val path = Path()
            paint.isAntiAlias = true
            // The shader set below supplies the colours. Full paint alpha keeps the gradient's own
            // alpha unscaled.
            paint.color = 0x00000000
            paint.alpha = 0xFF

            // The laser moves 10 px on each draw, before the band is drawn.
            laserOffset += 10

            path.reset()
            path.addRect(rect, Path.Direction.CW)

            // Clipping to the square lets the full-width band show only inside it. From API 28 the
            // plain overload, which intersects, is used. Earlier versions use the deprecated
            // REPLACE op.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                canvas.clipPath(path)
            } else {
                @Suppress("DEPRECATION")
                canvas.clipPath(path, Region.Op.REPLACE)
            }

            // Vertical gradient over the 20 px band: transparent at its top edge, laserColor at
            // laserOffset, clamped beyond.
            paint.shader = LinearGradient(
                0f,
                laserOffset - gradientHeight.toFloat(),
                0f,
                laserOffset,
                intArrayOf(0x00000000, laserColor),
                null,
                Shader.TileMode.CLAMP
            )
            canvas.drawRect(
                0f,
                laserOffset - gradientHeight.toFloat(),
                this.width.toFloat(),
                laserOffset,
                paint
            )

            // The wrap happens after drawing. The first draw moves 0 to 10, which is above a top
            // of 600 and is clipped away, then resets to 600. Later draws step 610, 620, and so on
            // until the offset reaches the bottom, then the laser returns to the top.
            if (laserOffset >= rect.bottom || laserOffset <= rect.top) {
                laserOffset = rect.top
            }
        } else {
            // While the laser is hidden the offset is held at 0, so showing it again restarts at
            // the top through the wrap check above.
            laserOffset = 0f
        }

        // Removing before sending keeps at most one pending message (what = -1), even when onDraw
        // runs for other invalidations.
        handler.removeMessages(-1)
        handler.sendEmptyMessageDelayed(-1, refreshDelay.toLong())
    }
}
