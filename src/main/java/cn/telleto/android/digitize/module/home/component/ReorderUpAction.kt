/*
 * Moves a group one step earlier in the shared module list, stores the result in the state, and
 * then reports it to the callback.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.runtime.MutableState
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import welderex.hub.reorderModules

/**
 * 上移分组动作
 */
internal class ReorderUpAction(
    private val currentIndex: Int,
    private val groupList: List<String>,
    private val onOrderChanged: (List<HomeModuleInfo.HomeModuleIntroInfo>) -> Unit,
    private val list: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>>,
) {
    operator fun invoke() {
        // At index 0 nothing happens. At index 2 the group moves to index 1.
        if (currentIndex > 0) {
            list.value =
                reorderModules(
                    list.value,
                    groupList,
                    currentIndex,
                    currentIndex - 1,
                )
            // The callback reads the state after the write, so it gets the reordered list.
            onOrderChanged(list.value)
        }
    }
}
