/*
 * Seeds default expand and show-all flags for each word type in the loaded paging items, after a
 * refresh has finished.
 */
package cn.telleto.android.digitize.module.compose

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import cn.telleto.android.digitize.module.base.AppWordListType
import welderex.hub.AppListWordModel

private class AppWordListStateSync(
    private val lazyPagingItems: LazyPagingItems<AppListWordModel>,
    private val expandedStates: SnapshotStateMap<AppWordListType, Boolean>,
    private val showAllStates: SnapshotStateMap<AppWordListType, Boolean>
) {
    fun sync() {
        val currentState = lazyPagingItems.loadState.refresh
        if (currentState is LoadState.NotLoading && lazyPagingItems.itemSnapshotList.items.isNotEmpty()) {
            val currentTypes = lazyPagingItems.itemSnapshotList.items
                .map { it.wordType }
                .toSet()
            // Only an empty expanded map is seeded, so later syncs keep user changes and give
            // types from later pages no entry.
            if (expandedStates.isEmpty()) {
                currentTypes.forEach { type ->
                    expandedStates[type] = true
                    // For example, word and sentence types both start expanded, but only sentence
                    // gets show-all true.
                    showAllStates[type] = (type == AppWordListType.WORD_TYPE_SUGG_SENTENCE)
                }
            }
        }
    }
}
