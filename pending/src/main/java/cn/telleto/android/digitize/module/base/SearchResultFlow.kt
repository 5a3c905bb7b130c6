/*
 * Builds a one-shot flow: after initialisation it searches every tab on the IO dispatcher,
 * post-processes the hits and emits one state naming only tabs that still have results.
 */
package cn.telleto.android.digitize.module.base

import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppSearchResultState
import welderex.hub.TextNormalizer
import welderex.hub.AppHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * Returns search results as a flow.
 * 返回一个 Flow 的搜索结果。
 */
internal fun HdxSearchViewModel.searchResults(query: String, filterPurchased: Boolean): Flow<AppSearchResultState> = flow {
    pagingDataCache.clear()
    // Suspends until initFstModule completes initDeferred, so no tab is searched before the models
    // load.
    initDeferred.await()
    val defaultQuery = getDefaultQuery()
    val allTabs = if (defaultQuery == "aifancha") {
        getDefaultWordList()
    } else {
        getSuggWordList()
    }
    // True only for a non-blank query holding at least one CJK ideograph code point.
    val containsChinese = query.isNotBlank() && query.codePoints()
        .toArray()
        .any { cp -> TextNormalizer.isCjkIdeograph(cp) }

    WelderexLogApi.debug(AppHolder.tagOf(HdxSearchViewModel.logTagProvider), "[sugg] query=$query allTabs=${allTabs.joinToString()}")

    val results = withContext(Dispatchers.IO) {
        searchAllTabs(allTabs, query, containsChinese)
    }

    val processedResults = filterResults(results)

    // Filtering allTabs rather than the map keeps tab order; tabs absent from the map or with
    // empty lists are dropped.
    val validTabs = allTabs.filter { type ->
        val list = processedResults[type]
        list != null && list.isNotEmpty()
    }

    val counts = validTabs.joinToString(transform = TabCountLabel(processedResults))
    WelderexLogApi.debug(AppHolder.tagOf(HdxSearchViewModel.logTagProvider), "[sugg] postProcess query=$query tabs=${validTabs.joinToString()} counts=$counts")

    emit(AppSearchResultState(processedResults, filterPurchased, validTabs))
}
