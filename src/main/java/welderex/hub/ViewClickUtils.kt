// The app's ViewClickUtils: Click, input and pager helpers reached as ViewClickUtils.x.
package welderex.hub

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.WeakHashMap

object ViewClickUtils {
    private const val CLICK_INTERVAL = 300L
    private const val DEBOUNCE_DELAY = 300L
    private val pending = WeakHashMap<LifecycleOwner, Job>()

    /** Click listener that drops clicks within 300 ms of the last one let through. */
    @JvmStatic
    fun <T : View> setOnSingleClick(view: T?, action: (T) -> Unit) {
        view?.onThrottledClick(CLICK_INTERVAL, action)
    }

    /**
     * Wraps [action] so that, per [owner], only the last value given within 300 ms is acted on
     * (typing a search text searches once, after the pause). Runs in the owner's lifecycle scope.
     */
    @JvmStatic
    fun <T> debounce(owner: LifecycleOwner, action: (T) -> Unit): (T) -> Unit = { value ->
        synchronized(pending) {
            pending[owner]?.cancel()
            pending[owner] = owner.lifecycleScope.launch {
                delay(DEBOUNCE_DELAY)
                action(value)
            }
        }
    }

    /** Pages without the overscroll glow of the pager's inner list. */
    @JvmStatic
    fun initViewPager(pager: ViewPager2?) = ViewPagerUtils.setup(pager)
}
