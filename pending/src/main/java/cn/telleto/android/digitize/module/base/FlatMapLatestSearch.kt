package cn.telleto.android.digitize.module.base

import welderex.hub.AppSearchResultState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Emits the search results for one combined search state; a blank query yields an empty result state.
 * 为一个合并后的搜索状态发送搜索结果；空白查询发送空的结果状态。
 */
internal suspend fun HdxSearchViewModel.searchForTriple(
    collector: FlowCollector<AppSearchResultState>,
    triple: Triple<String, String, Boolean>,
) {
    val query = triple.first
    val filterPurchased = triple.third
    // A blank query emits an empty state without searching, but clears the paging cache just as a
    // real search does.
    if (query.isBlank()) {
        pagingDataCache.clear()
        collector.emitAll(flowOf(AppSearchResultState()))
    } else {
        collector.emitAll(searchResults(query, filterPurchased))
    }
}
