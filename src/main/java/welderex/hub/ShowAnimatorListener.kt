package welderex.hub

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener

/** Start of the voice-result list's fade-in: the list is made visible first. */
class ShowAnimatorListener : ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(view: View) {}

    override fun onAnimationCancel(view: View) {}
}
