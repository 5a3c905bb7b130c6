package welderex.hub

import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

/**
 * The exam pager's touch filter (WordExamActivity, WordExamV7Activity): lets horizontal swipes through
 * in the allowed [direction] only and swallows the others, running [swipeAction] for a refused swipe.
 */
class SwipeTouchListener : RecyclerView.OnItemTouchListener {

    /** ALL: both ways; LEFT: only back to the page on the left; NONE: no swiping. */
    enum class Direction { ALL, LEFT, NONE }

    /** The same choice under the name the V7 page uses. */
    enum class Mode { ALL, LEFT, NONE }

    var direction: Direction = Direction.ALL

    var mode: Mode
        get() = Mode.valueOf(direction.name)
        set(value) { direction = Direction.valueOf(value.name) }

    var swipeAction: (() -> Unit)? = null

    /** [swipeAction] under the name the V7 page uses. */
    var actionListener: (() -> Unit)?
        get() = swipeAction
        set(value) { swipeAction = value }

    private var downX = 0f
    private var refused = false

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                refused = false
                rv.parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (refused) return true
                val dx = e.x - downX
                if (Math.abs(dx) > ViewConfiguration.get(rv.context).scaledTouchSlop) {
                    // A finger moving right brings in the page on the left.
                    val allowed = when (direction) {
                        Direction.ALL -> true
                        Direction.LEFT -> dx > 0
                        Direction.NONE -> false
                    }
                    if (!allowed) {
                        refused = true
                        swipeAction?.invoke()
                        return true
                    }
                }
            }
        }
        return refused
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // A refused gesture is swallowed here until the finger lifts.
        if (e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL) refused = false
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
