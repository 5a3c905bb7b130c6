package welderex.hub

import android.view.View
import android.view.ViewGroup

/**
 * Empties and hides a banner promotion container before its promotions load (DeferredViewRunnable's
 * third kind), hides [extraView], and resets the container to full width and wrap-content height.
 */
class BannerContainerResetter(private val layout: ViewGroup, private val extraView: View?) : Runnable {
    override fun run() {
        layout.removeAllViews()
        layout.visibility = View.GONE
        extraView?.visibility = View.GONE
        val layoutParams = layout.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        layout.layoutParams = layoutParams
    }
}
