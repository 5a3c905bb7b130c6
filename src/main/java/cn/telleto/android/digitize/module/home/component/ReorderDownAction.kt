/*
 * Moves a group one step later in the shared module list. The reordered list is written to the
 * state and then passed to the callback.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.MutableState
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import welderex.hub.reorderModules

/**
 * 下移分组动作
 */
internal class ReorderDownAction(
    private val currentIndex: Int,
    private val groupList: List<String>,
    private val onOrderChanged: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit,
    private val list: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>>,
) {
    operator fun invoke() {
        // With 3 groups, index 0 moves to 1. At index 2 the guard fails, and neither the state nor
        // the callback changes.
        if (currentIndex < groupList.size - 1) {
            list.value =
                reorderModules(
                    list.value,
                    groupList,
                    currentIndex,
                    currentIndex + 1,
                )
            // The callback reads the state after the write, so it gets the reordered list.
            onOrderChanged(list.value)
        }
    }
}
