// The home banner's post-layout step: lays the rebound banner out again once the new configuration is measured.
package welderex.hub

import android.view.View

class BannerPostRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.requestLayout()
        view.invalidate()
    }
}
