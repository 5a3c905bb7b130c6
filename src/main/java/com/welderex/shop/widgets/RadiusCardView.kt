/*
 * Draws a CardView whose four corners can each have their own rounding. The four radii come from
 * XML attributes, are read once at construction, and default to 0. On every draw, onDraw rebuilds
 * one reused Path from the current drawing rect and clips the canvas to it before the card paints,
 * so anything outside the rounded outline is cut off. The card's own uniform radius is zeroed and
 * a transparent background colour is set, so the outline comes from this clip alone.
 */
package com.welderex.shop.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.welderex.shop.R

class RadiusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val topLeftRadius: Float
    private val topRightRadius: Float
    private val bottomRightRadius: Float
    private val bottomLeftRadius: Float
    private val path: Path

    init {
        // Zeroed before the attributes are read, so the per-corner clip in onDraw alone decides
        // how the corners look.
        radius = 0f
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RadiusCardView)
        topLeftRadius =
            typedArray.getDimension(R.styleable.RadiusCardView_topLeftRadius, 0f)
        topRightRadius =
            typedArray.getDimension(R.styleable.RadiusCardView_topRightRadius, 0f)
        bottomRightRadius =
            typedArray.getDimension(R.styleable.RadiusCardView_bottomRightRadius, 0f)
        bottomLeftRadius =
            typedArray.getDimension(R.styleable.RadiusCardView_bottomLeftRadius, 0f)
        path = Path()
        setBackgroundColor(0)
        typedArray.recycle()
    }

    /**
     * Built fresh on each read from getDrawingRect, which includes the scroll offset, so every
     * draw uses the view's current size and position.
     */
    private val rectF: RectF
        get() = Rect().also { getDrawingRect(it) }.let { RectF(it) }

    @Suppress("ktlint:standard:function-expression-body")
    override fun onDraw(canvas: Canvas) {
        val rectF = rectF
        // addRoundRect takes an x and y radius for each corner, clockwise from top-left; repeating
        // each value gives circular corners, e.g. topLeftRadius 8 becomes the pair (8, 8).
        val radiusArray =
            floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius
            )
        // The path is reused across draws, so without reset each frame would add another rounded
        // rect to the old ones.
        path.reset()
        path.addRoundRect(rectF, radiusArray, Path.Direction.CW)
        // Clipping before super.onDraw limits everything the card draws to the rounded outline,
        // intersected with any clip already set.
        canvas.clipPath(path, Region.Op.INTERSECT)
        super.onDraw(canvas)
    }
}
