// The app's missing top-level functions (clicks, setOnClick, bindClick, safeClick and the other throttled-click extensions, onTouchEvent, setOnVoiceTapListener): Click and touch helpers the screens call as extensions: each drops a click that comes within the interval (ms) of the last one it let through.
package welderex.hub

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

private const val DEFAULT_CLICK_INTERVAL = 300L

@Suppress("UNCHECKED_CAST")
internal fun <T : View> T.onThrottledClick(interval: Long, block: (T) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (abs(now - last) >= interval) {
            last = now
            block(it as T)
        }
    }
}

fun <T : View> T.clicks(interval: Long = DEFAULT_CLICK_INTERVAL, block: (T) -> Unit) = onThrottledClick(interval, block)

fun <T : View> T.setOnClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (T) -> Unit) = onThrottledClick(interval, block)

fun <T : View> T.onClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (T) -> Unit) = onThrottledClick(interval, block)

fun <T : View> T.setClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, block: (T) -> Unit) = onThrottledClick(interval, block)

fun <T : View> T.bindClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (T) -> Unit) = onThrottledClick(interval, block)

/** A throttled click that hands the view's context to [block] (the daily cards open their menus with it). */
fun <T : View> T.clickAction(interval: Long = DEFAULT_CLICK_INTERVAL, block: (android.content.Context) -> Unit) =
    onThrottledClick(interval) { block(it.context) }

fun <T : View> T.setOnSingleClickListener(interval: Long = DEFAULT_CLICK_INTERVAL, block: (T) -> Unit) = onThrottledClick(interval, block)

fun <T : View> T.throttleClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (T) -> Unit) = onThrottledClick(interval, block)

fun <T : View> T.setOnClearClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (T) -> Unit) = onThrottledClick(interval, block)

fun <T : View> T.setClickAction(interval: Long = DEFAULT_CLICK_INTERVAL, block: (T) -> Unit) = onThrottledClick(interval, block)

// The same with the default interval, for callers that pass the click action (an object) as the
// only argument.
fun <T : View> T.clicks(block: (T) -> Unit) = onThrottledClick(DEFAULT_CLICK_INTERVAL, block)

fun <T : View> T.setOnClick(block: (T) -> Unit) = onThrottledClick(DEFAULT_CLICK_INTERVAL, block)

fun <T : View> T.onClick(block: (T) -> Unit) = onThrottledClick(DEFAULT_CLICK_INTERVAL, block)

fun <T : View> T.setClickListener(block: (T) -> Unit) = onThrottledClick(DEFAULT_CLICK_INTERVAL, block)

fun <T : View> T.bindClick(block: (T) -> Unit) = onThrottledClick(DEFAULT_CLICK_INTERVAL, block)

fun <T : View> T.setOnSingleClickListener(block: (T) -> Unit) = onThrottledClick(DEFAULT_CLICK_INTERVAL, block)

fun <T : View> T.throttleClick(block: (T) -> Unit) = onThrottledClick(DEFAULT_CLICK_INTERVAL, block)

fun <T : View> T.setOnClearClick(block: (T) -> Unit) = onThrottledClick(DEFAULT_CLICK_INTERVAL, block)

fun <T : View> T.setClickAction(block: (T) -> Unit) = onThrottledClick(DEFAULT_CLICK_INTERVAL, block)

fun <T : View> T.safeClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (T) -> Unit) = onThrottledClick(interval, block)

fun <T : View> T.clicksThrottled(interval: Long = DEFAULT_CLICK_INTERVAL, block: (T) -> Unit) = onThrottledClick(interval, block)

fun <T : View> T.clickWithTrigger(interval: Long = DEFAULT_CLICK_INTERVAL, block: (T) -> Unit) = onThrottledClick(interval, block)

fun <T : View> T.clickWithThrottle(interval: Long = DEFAULT_CLICK_INTERVAL, block: (T) -> Unit) = onThrottledClick(interval, block)

fun <T : View> T.setOnClickDebouncingListener(interval: Long = DEFAULT_CLICK_INTERVAL, block: (T) -> Unit) = onThrottledClick(interval, block)

fun <T : View> T.setOnViewClick(interval: Long = DEFAULT_CLICK_INTERVAL, block: (T) -> Unit) = onThrottledClick(interval, block)

fun <T : View> T.applyViewVisibilityWithAction(interval: Long = DEFAULT_CLICK_INTERVAL, block: (T) -> Unit) = onThrottledClick(interval, block)

/**
 * Press-and-hold touch: [block] gets true with the event while the finger is down (down and move),
 * false with the event when it lifts or the gesture is cancelled.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.onTouchEvent(block: (Boolean, MotionEvent?) -> Unit) {
    setOnTouchListener { _, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_DOWN -> block(true, event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> block(false, event)
        }
        true
    }
}

/** Same press-and-hold contract as [onTouchEvent]: true while pressed, false on release. */
fun View.setOnVoiceTapListener(block: (Boolean, MotionEvent?) -> Unit) = onTouchEvent(block)
