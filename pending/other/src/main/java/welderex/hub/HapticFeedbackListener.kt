/*
 * Turns a HapticEvent into a haptic pulse on the held view, choosing the feedback constant by the
 * event's enum ordinal.
 */
package welderex.hub

import android.view.View
import androidx.core.view.ViewCompat

class HapticFeedbackListener(private val view: View) : AppUtils2() {
    override fun handleEvent(event: HapticEvent) {
        // Only ordinals 0 to 2 are handled; any later constant performs nothing.
        val idx = event.ordinal
        if (idx == 0) {
            ViewCompat.performHapticFeedback(view, 12)
        } else if (idx == 1) {
            ViewCompat.performHapticFeedback(view, 27)
        } else if (idx == 2) {
            ViewCompat.performHapticFeedback(view, 13)
        }
    }
}
