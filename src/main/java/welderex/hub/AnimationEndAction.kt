// The app's end-of-animation step: hides the panel once it has slid out, and resets its offset.
package welderex.hub

import android.view.View

class AnimationEndAction(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.visibility = View.GONE
        view.translationY = 0f
    }
}
