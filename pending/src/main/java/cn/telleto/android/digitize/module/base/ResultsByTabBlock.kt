/*
 * Fans out one search per tab as concurrent async children, so a failure in any tab cancels the
 * others, and merges the results into a map.
 */
package cn.telleto.android.digitize.module.base

import welderex.hub.AppListWordModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Runs all tab searches concurrently and returns a tab-to-result map.
 * 并发执行所有标签页搜索，并返回标签页到结果的映射。
 */
internal suspend fun HdxSearchViewModel.searchAllTabs(
    allTabs: List<AppWordListType>,
    query: String,
    containsChinese: Boolean,
): Map<AppWordListType, List<AppListWordModel>> = coroutineScope {
    val deferredResults = allTabs.map { type ->
        async { searchTab(type, query, containsChinese) }
    }
    // awaitAll keeps tab order; if a tab appears twice, toMap keeps its last result.
    deferredResults.toList().awaitAll().toMap()
}
