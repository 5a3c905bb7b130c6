// The app's haptic feedback of the reorderable module lists: the members its callers use.
package welderex.hub

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.core.view.ViewCompat
import cn.telleto.android.digitize.utils.ReorderHapticFeedbackType

/** Plays the haptic feedback of a drag on [view]: start, move and end of a reorder. */
open class ReorderHaptic(private val view: View) {

    open fun perform(type: ReorderHapticFeedbackType) {
        val feedback = when (type) {
            ReorderHapticFeedbackType.START -> HapticFeedbackConstants.GESTURE_START
            ReorderHapticFeedbackType.MOVE -> HapticFeedbackConstants.SEGMENT_FREQUENT_TICK
            ReorderHapticFeedbackType.END -> HapticFeedbackConstants.GESTURE_END
        }
        ViewCompat.performHapticFeedback(view, feedback)
    }

    open fun performContextClick() {
        view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
    }
}
