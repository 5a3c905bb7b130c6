/*
 * Swaps the observable category list for new contents and then scrolls the grid to item 0, so it
 * must run inside a coroutine.
 */
package com.welderex.collection.ui.components

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welderex.collection.pojo.FavoriteCategory
import welderex.hub.ReorderState

/**
 *  清空 [data] 并填入 [collections]，然后将网格滚动回第一项。
 */
internal suspend fun resetCollectionContent(
    data: SnapshotStateList<FavoriteCategory>,
    collections: List<FavoriteCategory>,
    state: ReorderState
) {
    data.clear()
    data.addAll(collections)
    state.gridState.scrollToItem(0)
}
