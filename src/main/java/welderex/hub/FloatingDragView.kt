/*
 * A draggable floating frame of viewWidth by viewHeight pixels that moves by setting its own x and
 * y from raw touch positions. It takes every touch from its children and tells a tap from a drag
 * by the system touch slop. On release it either snaps horizontally to the nearer screen edge or,
 * if no drag started, calls the listener. setContentView replaces any child with one view of the
 * same size.
 */
package welderex.hub

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A floating ball of [viewWidth] x [viewHeight] pixels over the page: it can be dragged, snaps to
 * the nearer side edge when let go, and a tap notifies [clickListener].
 */
@SuppressLint("ViewConstructor")
class FloatingDragView(
    private val activity: Activity,
    private val viewWidth: Int,
    private val viewHeight: Int,
    private val clickListener: ActionNotifier.Listener,
) : FrameLayout(activity) {

    private val touchSlop = ViewConfiguration.get(activity).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    init {
        layoutParams = LayoutParams(viewWidth, viewHeight)
    }

    fun setContentView(view: View) {
        removeAllViews()
        addView(view, LayoutParams(viewWidth, viewHeight))
    }

    /** Puts the ball at the bottom-right corner of the screen. */
    fun resetPosition() {
        val metrics = resources.displayMetrics
        x = (metrics.widthPixels - viewWidth).toFloat()
        // The ball starts three of its heights above the bottom, clamped to 0. For example, a
        // 2000-pixel screen and a 150-pixel ball give y = 1550.
        y = (metrics.heightPixels - viewHeight * 3).toFloat().coerceAtLeast(0f)
    }

    fun setVisible(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Intercepting every event keeps drags and taps on the ball itself even when its content view
     * is clickable.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                downX = x
                downY = y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downRawX
                val dy = event.rawY - downRawY
                // Once past the slop, dragging stays true, so small later moves still follow the
                // finger. The offset is taken from the down point and clamped so the ball stays
                // fully on screen.
                if (dragging || abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    dragging = true
                    val metrics = resources.displayMetrics
                    x = (downX + dx).coerceIn(0f, (metrics.widthPixels - viewWidth).toFloat())
                    y = (downY + dy).coerceIn(0f, (metrics.heightPixels - viewHeight).toFloat())
                }
            }
            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    val width = resources.displayMetrics.widthPixels
                    x = if (x + viewWidth / 2f < width / 2f) 0f else (width - viewWidth).toFloat()
                } else {
                    clickListener.onNotify()
                }
                dragging = false
            }
            MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }
}
