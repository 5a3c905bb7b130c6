/*
 * Watches the course list's scroll position and feeds the matching section key into
 * selectedSectionKey. Each change to the list's ListScrollSnapshot triple goes through
 * SectionIndexMapper with sections and headerIndexMap, repeats are dropped, and
 * SectionSelectionCollector receives the rest along with isScrollFromSegmentClick.
 */
package cn.telleto.android.digitize.module.home.component

import welderex.hub.SectionSelectionCollector

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

// Keeps the selected section in step with the list's scroll position.
internal class SectionScrollSyncEffect(
    private val sections: androidx.compose.runtime.snapshots.SnapshotStateList<welderex.hub.SectionHeader>,
    private val courseListState: androidx.compose.foundation.lazy.LazyListState,
    private val headerIndexMap: Map<String, Int>,
    private val isScrollFromSegmentClick: androidx.compose.runtime.State<Boolean>,
    private val selectedSectionKey: androidx.compose.runtime.MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no sections there is nothing to map, so the collection never starts.
        if (sections.isEmpty()) return
        // snapshotFlow emits whenever a value read in ListScrollSnapshot changes, and collect
        // suspends until the calling scope is cancelled.
        androidx.compose.runtime.snapshotFlow { ListScrollSnapshot(courseListState).invoke() }
            .let { welderex.hub.SectionIndexMapper(it, sections, headerIndexMap) }
            .distinctUntilChanged()
            .collect(SectionSelectionCollector(isScrollFromSegmentClick, selectedSectionKey))
    }
}
