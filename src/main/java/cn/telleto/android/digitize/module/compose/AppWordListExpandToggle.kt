/*
 * Flips one list type's expanded flag in a snapshot map, but only when expand/collapse is enabled.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.snapshots.SnapshotStateMap
import cn.telleto.android.digitize.module.base.AppWordListType

private class AppWordListExpandToggle(
    private val enableExpandCollapse: Boolean,
    private val expandedStates: SnapshotStateMap<AppWordListType, Boolean>,
    private val currentType: AppWordListType
) : () -> Unit {
    override fun invoke() {
        if (enableExpandCollapse) {
            // A missing entry counts as expanded, so the first toggle of an unseen type stores
            // false.
            val currentState = expandedStates[currentType] ?: true
            expandedStates[currentType] = !currentState
        }
    }
}
