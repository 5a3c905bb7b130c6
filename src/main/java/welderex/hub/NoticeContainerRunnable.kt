// The app's reset of a promotion container before its promotions load: what PromotionHub posts to the UI thread.
package welderex.hub

import android.view.View
import android.view.ViewGroup

/** Empties [container] and hides it; [kind] is the promotion slot it serves. */
class NoticeContainerRunnable(private val container: ViewGroup, private val kind: Int) : Runnable {
    override fun run() {
        container.removeAllViews()
        container.visibility = View.GONE
    }
}
