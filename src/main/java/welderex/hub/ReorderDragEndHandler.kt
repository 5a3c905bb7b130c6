package welderex.hub

import androidx.compose.runtime.MutableState
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.utils.ReorderHapticFeedbackType

/**
 * End of a module drag in the edit grid: plays the end feedback and hands on the order the drag
 * left in itemsState, read when the drag ends so every move made during it is included.
 */
internal class ReorderDragEndHandler(
    private val haptic: HapticFeedbackPerformer,
    private val onOrderChanged: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit,
    private val itemsState: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>>
) : () -> Unit {
    override fun invoke() {
        haptic.performHaptic(ReorderHapticFeedbackType.END)
        onOrderChanged(itemsState.value)
    }
}
