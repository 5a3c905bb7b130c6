package welderex.hub

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener

/** End of the voice-result list's fade-out: the list is taken out of the layout. */
class PopupPositionUtils : ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) {}

    override fun onAnimationEnd(view: View) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(view: View) {}
}
