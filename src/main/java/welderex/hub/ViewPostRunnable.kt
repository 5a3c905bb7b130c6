package welderex.hub

import android.view.View

/**
 * Posted to a view whose size depends on the pass that is running now (a rebound banner, a lone
 * list item): lays the view out again once that pass has measured it. [owner] is the poster.
 */
class ViewPostRunnable(private val view: View, private val owner: Any?) : Runnable {
    override fun run() {
        view.requestLayout()
        view.invalidate()
    }
}
