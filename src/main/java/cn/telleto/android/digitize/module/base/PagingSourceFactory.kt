package cn.telleto.android.digitize.module.base

import androidx.paging.PagingSource
import cn.telleto.android.digitize.module.compose.AppDictPagingSource
import welderex.hub.AppListWordModel

/**
 * Creates a paging source over the given word list with the search params.
 * 使用分页配置为给定的单词列表创建分页源。
 */
internal class PagingSourceFactory(
    private val wordList: List<AppListWordModel>,
    private val params: SearchParams,
    ) : () -> PagingSource<Int, AppListWordModel> {
    /**
     * Each call builds a new paging source over the same list, because an invalidated paging
     * source cannot be reused.
     */
    override fun invoke(): PagingSource<Int, AppListWordModel> =
        AppDictPagingSource(wordList, params.dict, params.filterDtypes, params.sortDtypes)
}
