package welderex.hub

import android.view.View

/**
 * The voice translation's loading card: it takes the taps made on it while a result loads, so they
 * don't reach the chat list beneath it; the tap itself starts nothing.
 */
class InputContentClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
