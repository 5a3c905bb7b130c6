package welderex.hub

import androidx.compose.ui.geometry.Offset
import cn.telleto.android.digitize.utils.ReorderHapticFeedbackType

/** Start of a module drag in the edit grid: plays the start feedback; the press offset is not used. */
internal class ReorderDragStartHandler(private val haptic: HapticFeedbackPerformer) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        haptic.performHaptic(ReorderHapticFeedbackType.START)
    }
}
