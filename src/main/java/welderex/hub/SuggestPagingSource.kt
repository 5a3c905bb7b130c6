package welderex.hub

import androidx.paging.PagingSource
import androidx.paging.PagingState
import cn.telleto.android.digitize.module.compose.AppWordModel
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max

/**
 * Pages one kind of search suggestion: each page reads the entries of its uwids from [dict] in one
 * batch (as AppDictPagingSource does for word lists); rows without an entry are left out.
 */
class SuggestPagingSource(
    private val words: List<HaidiSuggItem>,
    private val dict: DaoAppLocalDict?,
) : PagingSource<Int, SuggestItem>() {

    override fun getRefreshKey(state: PagingState<Int, SuggestItem>): Int? =
        state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.prevKey
                ?: state.closestPageToPosition(anchor)?.nextKey?.minus(state.config.pageSize)
        }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SuggestItem> = try {
        // The key is an index into words; the first load starts at 0, and a prepend key is the
        // index where the loaded page ends.
        val start = if (params is LoadParams.Prepend) max(0, params.key - params.loadSize) else params.key ?: 0
        val end = if (params is LoadParams.Prepend) params.key else minOf(start + params.loadSize, words.size)
        val page = words.subList(start, end)
        val items = withContext(Dispatchers.IO) {
            val records = dict?.findByUwidBatch(page.map { it.uwid }) ?: emptyMap()
            val adapter = WelderexAppJsonApi.moshi.adapter(AppWordModel::class.java).nullSafe()
            page.mapNotNull { item ->
                val model = records[item.uwid]?.takeIf { it.isNotEmpty() }?.let { json ->
                    runCatching { adapter.fromJson(json) }
                        .onFailure { WelderexLogApi.exception(TAG, it, "fromJson() uwid=${item.uwid}") }
                        .getOrNull()
                }
                model?.let { SuggestItem(item.uwid, item.wordType, it) }
            }
        }
        LoadResult.Page(
            data = items,
            prevKey = if (start == 0) null else start,
            nextKey = if (end == words.size) null else end,
        )
    } catch (e: Exception) {
        WelderexLogApi.exception(TAG, e, "load()")
        LoadResult.Error(e)
    }

    companion object {
        private const val TAG = "SuggestPagingSource"
    }
}
