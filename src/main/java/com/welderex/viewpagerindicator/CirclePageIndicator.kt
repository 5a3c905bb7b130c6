// The ViewPagerIndicator circle indicator: one dot per page, the current one filled.
package com.welderex.viewpagerindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    /**
     * Sizes are given in dp and scaled to pixels: a 4dp radius and an 8dp gap between dots.
     */
    private val density = resources.displayMetrics.density
    private val radius = 4 * density
    private val gap = 8 * density
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        style = Paint.Style.STROKE
    }
    private var viewPager: ViewPager? = null
    private var currentPage = 0

    fun setViewPager(pager: ViewPager) {
        // The listener is detached from any earlier pager so page changes are not reported twice.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager.addOnPageChangeListener(this)
        // The current page is synced at once. requestLayout is called because the page count sets
        // the measured width.
        currentPage = pager.currentItem
        requestLayout()
        invalidate()
    }

    /**
     * With no pager or no adapter the count is 0. Adapter changes are not observed here, so only
     * setViewPager triggers a new measure.
     */
    private fun count(): Int = viewPager?.adapter?.count ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val n = count()
        // Example at density 2 with 3 pages: radius 8 and gap 16 give 3*16 + 2*16 = 80 pixels plus
        // horizontal padding.
        val w = if (n == 0) 0 else (n * radius * 2 + (n - 1) * gap + paddingLeft + paddingRight).toInt()
        val h = (radius * 2 + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val n = count()
        // With a single page nothing is drawn, even though onMeasure reserved room for one dot.
        if (n <= 1) return
        val total = n * radius * 2 + (n - 1) * gap
        // The dots are centred in the full width; padding affects only the measured size.
        var cx = (width - total) / 2 + radius
        val cy = height / 2f
        for (i in 0 until n) {
            canvas.drawCircle(cx, cy, radius, if (i == currentPage) fillPaint else strokePaint)
            cx += radius * 2 + gap
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Only a selection redraws the dots; scroll offsets are ignored, so the filled dot jumps
     * rather than slides.
     */
    override fun onPageSelected(position: Int) {
        currentPage = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
