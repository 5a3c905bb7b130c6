// The app's swipe-to-reveal row (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs
import welderex.hub.SwipeMenuAnimatorListener

/**
 * A list row whose first child is the content and whose further children are menu buttons laid
 * out to its right. Swiping left reveals the buttons; swiping right or [quickClose] hides them.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * The distance in pixels a finger must move sideways before the row takes the gesture from its
     * children.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var swipeEnable = true
    private var menuWidth = 0
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false
    private var animator: ValueAnimator? = null

    fun setSwipeEnable(enable: Boolean) {
        swipeEnable = enable
        // Disabling also hides an open menu at once.
        if (!enable) quickClose()
    }

    fun isSwipeEnable(): Boolean = swipeEnable

    /** Hides the menu at once, without animation. */
    fun quickClose() {
        animator?.cancel()
        // Scrolling back to 0 shows the content flush left; cancelling the animator first keeps a
        // running slide from moving it again.
        scrollTo(0, 0)
    }

    fun smoothExpand() = smoothScrollTo(menuWidth)

    fun smoothClose() = smoothScrollTo(0)

    private fun smoothScrollTo(x: Int) {
        animator?.cancel()
        // Animates from the current scroll to x over 200 ms; any earlier slide was cancelled
        // above, so two never run together.
        animator = ValueAnimator.ofInt(scrollX, x).apply {
            duration = 200L
            addUpdateListener(SwipeMenuAnimatorListener(this@SwipeMenuLayout))
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        var width = 0
        // Reset on each pass, so menuWidth is the sum of the visible buttons from this measure
        // only.
        menuWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // The content takes the parent's specs and sets the row size; buttons are measured at
            // their own width and at exactly the content height once known, so two 80 px buttons
            // make menuWidth 160.
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                width = child.measuredWidth
                height = child.measuredHeight
            } else {
                measureChild(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, if (height > 0) MeasureSpec.EXACTLY else MeasureSpec.UNSPECIFIED))
                menuWidth += child.measuredWidth
            }
        }
        // The row is sized to the content only, so the buttons lie beyond its width and show only
        // when scrolled.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // Children are placed edge to edge from 0, with the content first and each button to
            // the right of the last.
            child.layout(left, 0, left + child.measuredWidth, child.measuredHeight)
            left += child.measuredWidth
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With swiping off or no visible buttons, the row never intercepts, and children get
        // touches as usual.
        if (!swipeEnable || menuWidth == 0) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
            }
            // Takes the gesture once sideways travel passes the touch slop, and keeps ancestors
            // from intercepting the rest of it.
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnable || menuWidth == 0) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger left gives a positive dx, which scrolls the content left; the
                // result is clamped to 0 to menuWidth, so scrollX 150 plus dx 30 with menuWidth
                // 160 stops at 160.
                val dx = (lastX - event.x).toInt()
                lastX = event.x
                scrollTo((scrollX + dx).coerceIn(0, menuWidth), 0)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
                // On release, the menu snaps open if it is past half its width and closes
                // otherwise; with menuWidth 160, scrollX 90 opens and 70 closes.
                if (scrollX > menuWidth / 2) smoothExpand() else smoothClose()
            }
        }
        // Claims every event, including the first down, so the moves that follow keep arriving
        // here.
        return true
    }
}
