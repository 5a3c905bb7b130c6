// The app's view-click helpers (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.utils

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Click guards and small view set-ups. */
object ViewClickUtils {

    /** Runs action on a click, ignoring further clicks for 800 ms. */
    @JvmStatic
    fun setOnSingleClick(view: View, action: (View) -> Unit) {
        view.singleClick(800L, action)
    }

    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Unit) {
        view.singleClick(500L, action)
    }

    /**
     * A function that runs action with the last value only after no new value came for waitMs;
     * the wait runs in owner's lifecycle.
     */
    @JvmStatic
    fun <T> debounce(owner: LifecycleOwner, action: (T) -> Unit, waitMs: Long = 300L): (T) -> Unit {
        var job: Job? = null
        return { value ->
            job?.cancel()
            job = owner.lifecycleScope.launch {
                delay(waitMs)
                action(value)
            }
        }
    }

    /** A function that runs action at most once every intervalMs. */
    @JvmStatic
    fun throttle(scope: CoroutineScope, action: () -> Unit, intervalMs: Long = 500L): () -> Unit {
        var busy = false
        return {
            if (!busy) {
                busy = true
                action()
                scope.launch {
                    delay(intervalMs)
                    busy = false
                }
            }
        }
    }

    /** Turns off the over-scroll glow of the pager's inner list. */
    @JvmStatic
    fun initViewPager(viewPager: ViewPager2) {
        (viewPager.getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
    }
}
