/*
 * Empties both snapshot maps in one call. AppWordListStateSync treats an empty expanded map as the
 * signal to seed defaults again.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.snapshots.SnapshotStateMap
import cn.telleto.android.digitize.module.base.AppWordListType

private class AppWordListStateReset(
    private val expandedStates: SnapshotStateMap<AppWordListType, Boolean>,
    private val showAllStates: SnapshotStateMap<AppWordListType, Boolean>
) {
    fun reset() {
        expandedStates.clear()
        showAllStates.clear()
    }
}
