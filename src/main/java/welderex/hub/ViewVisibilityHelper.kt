// The app's ViewVisibilityHelper: Visibility and click helpers reached as ViewVisibilityHelper.x(view, ...).
package welderex.hub

import android.view.View

/**
 * Every setter here maps true to VISIBLE and false to GONE, never INVISIBLE, and the safe call
 * skips a null view.
 */
object ViewVisibilityHelper {
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setShown(view: View?, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun show(view: View?) = setVisible(view, true)

    @JvmStatic
    fun makeGone(view: View?) = setVisible(view, false)

    /**
     * Forwards to ViewVisibilityUtils, so the click timing is kept per view in that helper's
     * listener.
     */
    @JvmStatic
    fun <T : View> setThrottledClickListener(view: T?, interval: Long, action: (T) -> Unit) =
        ViewVisibilityUtils.setThrottledClickListener(view, interval, action)
}
