// The app's haptic feedback of a reorder drag: the base its haptic listener extends.
package welderex.hub

import cn.telleto.android.digitize.utils.ReorderHapticFeedbackType

/** Plays the feedback of one step of a reorder drag: start, move or end. */
abstract class HapticFeedbackPerformer {
    abstract fun performHaptic(type: ReorderHapticFeedbackType)
}
