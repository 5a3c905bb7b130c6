/*
 * Applies one drag-reorder step to the shared module list and plays a move haptic, but only when
 * both modules share a category.
 */
package cn.telleto.android.digitize.module.home.component

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.runtime.MutableState
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.utils.ReorderHapticFeedbackType
import welderex.hub.ReorderHaptic
import kotlinx.coroutines.CoroutineScope

internal class ReorderMoveHandler(
    private val haptic: ReorderHaptic,
    private val listState: MutableState<List<HomeModuleInfo.HomeModuleIntroInfo>>
) {
    suspend operator fun invoke(scope: CoroutineScope, from: LazyGridItemInfo, to: LazyGridItemInfo) {
        // Grid item keys are matched against dtype, and if no module matches, indexOfFirst returns
        // -1 and the lookup below throws.
        val fromIndex = listState.value.indexOfFirst { it.dtype == from.key }
        val toIndex = listState.value.indexOfFirst { it.dtype == to.key }

        val fromModule = listState.value[fromIndex]
        val toModule = listState.value[toIndex]

        // Modules may only be moved within their own category
        if (fromModule.category == toModule.category) {
            val newList = listState.value.toMutableList().apply {
                // The module is removed, then inserted at the target index, e.g. [A,B,C,D] moving
                // 0 to 2 gives [B,C,A,D].
                add(toIndex, removeAt(fromIndex))
            }
            // A new list is assigned rather than mutated in place, so observers of the state see
            // the change.
            listState.value = newList
            haptic.perform(ReorderHapticFeedbackType.MOVE)
        }
    }
}
