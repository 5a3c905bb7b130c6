/*
 * Serves a fixed, in-memory list of word items to Paging in pages keyed by list index, and fills
 * each page with word data from the local lexicon. load slices the list by index and fetches the
 * JSON for the slice's uwids in batches on the IO dispatcher, then decodes it with Moshi. It then
 * drops words outside the allowed words and picks the first dictionary entry among the preferred
 * dtypes for display. Items left without a word are removed from the returned page, while the keys
 * still advance by list index. getRefreshKey maps the anchor back to the start index of the
 * nearest page.
 */
package cn.telleto.android.digitize.module.compose

import androidx.paging.PagingSource
import androidx.paging.PagingState

import cn.telleto.android.digitize.module.base.AppWordListType
import cn.telleto.android.digitize.module.base.AppWordModel

import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict
import com.welderex.log.api.WelderexLogApi

import welderex.hub.AppListWordModel
import welderex.hub.WordDbUtil

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppDictPagingSource(
    private val dataSourceList: List<AppListWordModel>,
    private val lexiconDao: DaoAppLocalDict?,
    private val allowedWords: List<String>?,
    private val dtypes: List<String>?,
) : PagingSource<Int, AppListWordModel>() {
    /**
     * Simple class name, used as the tag for every log call here.
     */
    val tag: String by lazy {
        this.javaClass.simpleName
    }

    /**
     * Restarts at the start index of the closest page. For the first page, whose prevKey is null,
     * it derives the start from nextKey: for example, nextKey 20 with pageSize 20 gives 0.
     */
    override fun getRefreshKey(state: PagingState<Int, AppListWordModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(state.config.pageSize)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AppListWordModel> {
        val mk = "load()"
        return try {
            val list = dataSourceList
            // The key is an item index into dataSourceList, not a page number; the first load
            // starts at index 0, and a prepend key is the index where the loaded page ends.
            val startPosition = if (params is LoadParams.Prepend) max(0, params.key - params.loadSize) else params.key ?: 0
            // For example, a prepend with key 30 and loadSize 20 loads indices 10 until 30. With
            // key 15, the start is clamped to 0 and the page covers 0 until 15.
            val loadSize = params.loadSize
            // An append or refresh is capped at the list size: key 40, loadSize 20 and 50 items
            // give 40 until 50. An index past the list makes subList throw, which the catch below
            // turns into LoadResult.Error.
            val endPosition = if (params is LoadParams.Prepend) params.key else minOf(startPosition + loadSize, list.size)
            val pageList = list.subList(startPosition, endPosition)

            val ts = System.currentTimeMillis()
            val wordChunks = withContext(Dispatchers.IO) {
                val uwids = pageList.map { it.uwid}
                // Query the uwids in batches of at most 500.
                val wordMap = if (uwids.isEmpty()) {
                    emptyMap()
                } else {
                    val maxBatchSize = 500
                    val resultMap = mutableMapOf<String, AppWordModel?>()
                    var bi = 0
                    while (bi < uwids.size) {
                        val endIdx = minOf(bi + maxBatchSize, uwids.size)
                        val candidates = uwids.subList(bi, endIdx)
                        // With no DAO every batch yields an empty map, so each item falls back to
                        // the wordModel it already carries.
                        val subMap = lexiconDao?.findByUwidBatch(candidates) ?: emptyMap()
                        // Every candidate gets a map entry, which is null when the row is missing,
                        // empty or fails to decode. A decode failure is logged and does not fail
                        // the page.
                        candidates.forEach { uwid ->
                            val word = subMap[uwid]
                                ?.takeIf { str -> str.isNotEmpty() }
                                ?.let { jsonStr ->
                                    runCatching {
                                        WelderexAppJsonApi.moshi.adapter(AppWordModel::class.java).nullSafe().fromJson(jsonStr)
                                    }.onFailure { t ->
                                        WelderexLogApi.exception("WelderexAppJsonApi", t, "fromJson() jsonStr=$jsonStr type=${AppWordModel::class.java}")
                                    }.getOrNull()
                                }
                            if (word == null) {
                                WelderexLogApi.verbose("[dict] searchByUwidBatch() uwid=$uwid data is null.")
                            }
                            resultMap[uwid] = word
                        }
                        bi = endIdx
                    }
                    resultMap
                }
                val proceedList = mutableListOf<AppListWordModel>()
                pageList.forEach { listModel ->
                    var curWord = wordMap[listModel.uwid] ?: listModel.wordModel
                    val wordType = listModel.wordType

                    // keep allowed only,
                    if (allowedWords?.isNotEmpty() == true && curWord != null) {
                        val uwid = curWord.uwid
                        val flag = allowedWords.firstNotNullOfOrNull { word ->
                            val wordId = if (wordType == AppWordListType.WORD_TYPE_SUGG_SENTENCE) word + "_ex" else word
                            // takeIf turns false into null, so the search moves on to the next
                            // word. The result is true on the first match; no match gives null,
                            // which the elvis turns into false.
                            WordDbUtil.checkUwidWithDtype2(uwid = uwid, dtype = wordId).takeIf { it }
                        } ?: false
                        WelderexLogApi.debug(tag, "filterWordDtype() uwid=$uwid word=${curWord.word} matched=$flag")
                        if (!flag) {
                            curWord = null
                        }
                    }

                    // keep precise dtype only.
                    var bestItem: AppWordModel.DictionaryItem? = null
                    var foundDtype: String? = null
                    // The dtypes are tried in list order, and the first whose dictionary list is
                    // non-empty wins. When none matches, the word keeps its own dtype, def and
                    // chn.
                    if (curWord != null) {
                        if (dtypes?.isNotEmpty() == true) {
                            for (dtype in dtypes) {
                                val item = curWord.dictionary?.get(dtype)?.firstOrNull()
                                if (item != null) {
                                    bestItem = item
                                    foundDtype = dtype
                                    break
                                }
                            }
                        }

                        if (foundDtype != null && bestItem != null) {
                            // These writes go into curWord itself, which may be the same object as
                            // listModel.wordModel when the lexicon had no entry.
                            curWord.dtype = foundDtype
                            curWord.def = bestItem.alldef?.firstOrNull()?.toString()
                            curWord.chn = bestItem.allchn?.firstOrNull()
                            WelderexLogApi.debug(tag, "filterWordShow() uwid=${curWord.uwid} dtype=$foundDtype word=${curWord.word} def=${curWord.def} chn=${curWord.chn}")
                        }
                    }
                    // Rebuilds the item around the resolved or nulled word, keeping the list
                    // item's uwid, type, level, expansion, group and score values.
                    proceedList.add(AppListWordModel(listModel.uwid, listModel.wordType, curWord, null, listModel.level, listModel.isExpanded, listModel.groupIndex, listModel.matchScore, curWord != null))
                }
                proceedList
            }

            WelderexLogApi.debug(tag, "[ts] searchByUwidBatch() total=${list.size} startPosition=$startPosition endPosition=${endPosition} slice size=${pageList.size} ts=${System.currentTimeMillis() - ts}")

            // Items whose word was nulled are dropped here, so a page may hold fewer items than
            // endPosition minus startPosition, or none at all. prevKey and nextKey still refer to
            // list indices.
            LoadResult.Page(
                data = wordChunks.filter { item -> item.wordModel != null },
                prevKey = if (startPosition == 0) null else startPosition, // Prev key
                nextKey = if (endPosition == list.size) null else endPosition // Next key
            )
        } catch (e: Exception) {
            // Any failure, such as a subList bounds error or a DAO error, is logged and returned
            // as a load error instead of being thrown.
            WelderexLogApi.exception(tag, e, mk)
            LoadResult.Error(e)
        }
    }
}
