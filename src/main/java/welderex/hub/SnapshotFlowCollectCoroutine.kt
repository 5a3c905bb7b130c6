/*
 * Suspends until cancelled and scrolls the grid back to its first item when it reaches its end,
 * and again whenever the visible item count changes while it stays there.
 */
package welderex.hub

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
suspend fun LazyGridState.collectListState() {
    snapshotFlow {
        canScrollForward
    }.transformLatest {
        // transformLatest cancels this inner collection once the grid can scroll forward again.
        if (!it) {
            emitAll(snapshotFlow {
                layoutInfo.visibleItemsInfo
            })
        }
    }.filterNotNull()
        .distinctUntilChanged { old, new -> old.size == new.size }
        .collect {
            scrollToItem(0,0)
        }
}
