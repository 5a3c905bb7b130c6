/*
 * Seeds the per-type state maps from the first non-empty paging snapshot, once the refresh load
 * has finished. Every word type found in the loaded items is marked active, and only the sentence
 * type starts with more data available.
 */
package welderex.hub

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

fun WordSuggestionSeeder(
    pagingItems: LazyPagingItems<SuggestItem>,
    activeSuggestionTypes: SnapshotStateMap<WordType, Boolean>,
    hasMoreData: SnapshotStateMap<WordType, Boolean>
) {
    // While refresh is loading or has failed, nothing is seeded, so the maps stay empty until a
    // later call.
    if (pagingItems.loadState.refresh is LoadState.NotLoading) {
        pagingItems.itemSnapshotList
            .items
            .takeIf { it.isNotEmpty() }?.let { list ->
                list.map(SuggestItem::wordType).toList()
                    .also {
                        // Seed the maps only once, on the first non-empty load
                        if (activeSuggestionTypes.isEmpty()) {
                            // Repeated word types just rewrite the same entries, so duplicates in
                            // the list do no harm.
                            it.forEach { item ->
                                activeSuggestionTypes[item] = true
                                hasMoreData[item] =
                                    item == WordType.WORD_TYPE_SUGG_SENTENCE
                            }
                        }
                    }
            }
    }
}
