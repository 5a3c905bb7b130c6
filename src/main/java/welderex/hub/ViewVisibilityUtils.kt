// The app's ViewVisibilityUtils: Visibility setters the data-binding classes call with a boolean: true shows the view, false makes it GONE (setVisibleOrInvisible keeps its space: INVISIBLE).
package welderex.hub

import android.view.View
import kotlin.math.abs

object ViewVisibilityUtils {
    private fun apply(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic fun setVisible(view: View?, visible: Boolean) = apply(view, visible)
    @JvmStatic fun visibleOrGone(view: View?, visible: Boolean) = apply(view, visible)
    @JvmStatic fun setVisibleIf(view: View?, visible: Boolean) = apply(view, visible)
    @JvmStatic fun setViewVisible(view: View?, visible: Boolean) = apply(view, visible)
    @JvmStatic fun bindIsVisible(view: View?, visible: Boolean) = apply(view, visible)
    @JvmStatic fun setDisplayed(view: View?, visible: Boolean) = apply(view, visible)
    @JvmStatic fun setRevealed(view: View?, visible: Boolean) = apply(view, visible)
    @JvmStatic fun setShown(view: View?, visible: Boolean) = apply(view, visible)
    @JvmStatic fun setVisibilityVisible(view: View?, visible: Boolean) = apply(view, visible)
    @JvmStatic fun setVisibilityVisibleElseGone(view: View?, visible: Boolean) = apply(view, visible)

    /** true hides the view (GONE), false shows it. */
    @JvmStatic
    fun setVisibilityGone(view: View?, gone: Boolean) = apply(view, !gone)

    @JvmStatic
    fun setVisibleOrInvisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** Click listener that drops clicks within [interval] ms of the last one let through. */
    @JvmStatic
    fun <T : View> setThrottledClickListener(view: T?, interval: Long, action: (T) -> Unit) {
        view ?: return
        var last = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (abs(now - last) >= interval) {
                last = now
                action(view)
            }
        }
    }
}
