package welderex.hub

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.utils.SwipeControlTouchListener
import kotlin.math.abs

/**
 * Limits the horizontal page swipes of a pager's list to [direction]: ALL lets every swipe
 * through, NONE stops them all, LEFT only lets the user swipe back to the page on the left and
 * RIGHT only on to the page on the right. A swipe the direction does not allow is taken from the
 * list, so it does not scroll; taps still reach the page.
 */
class SwipeController : RecyclerView.OnItemTouchListener {

    var direction: SwipeControlTouchListener.SwipeDirection = SwipeControlTouchListener.SwipeDirection.ALL

    private var downX = 0f

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = e.x
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - downX
                if (abs(dx) < ViewConfiguration.get(rv.context).scaledTouchSlop) return false
                return when (direction) {
                    SwipeControlTouchListener.SwipeDirection.ALL -> false
                    SwipeControlTouchListener.SwipeDirection.NONE -> true
                    // A finger moving right brings in the page on the left.
                    SwipeControlTouchListener.SwipeDirection.LEFT -> dx < 0
                    SwipeControlTouchListener.SwipeDirection.RIGHT -> dx > 0
                }
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
