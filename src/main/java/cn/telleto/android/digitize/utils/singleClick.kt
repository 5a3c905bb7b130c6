// The app's click helper (function missing from the tree): clicks within a short time count once.
package cn.telleto.android.digitize.utils

import android.view.View
import java.util.WeakHashMap

private val lastClickTimes = WeakHashMap<View, Long>()

/** True when view was clicked less than interval ms ago; records this click otherwise. */
internal fun isRepeatedClick(view: View, interval: Long): Boolean {
    val now = System.currentTimeMillis()
    val last = lastClickTimes[view] ?: 0L
    if (now - last < interval) return true
    lastClickTimes[view] = now
    return false
}

/** Runs action on a click, ignoring further clicks for interval ms. */
fun <T : View> T.singleClick(interval: Long = 800L, action: (T) -> Unit) {
    setOnClickListener {
        @Suppress("UNCHECKED_CAST")
        if (!isRepeatedClick(it, interval)) action(it as T)
    }
}
