/*
 * Builds a grouped word list for one content entry. For each sense of the first category, it adds
 * a header row (viewType 0) and then word rows (viewType 1), looked up by uwid and optionally
 * narrowed by a normalized filter. Every sense name goes into a separate filter list. The first
 * ten word rows are flagged free, and both lists are posted unless the coroutine is no longer
 * active.
 */
package cn.telleto.android.digitize.module.fulu.vm

import cn.telleto.android.digitize.pojo.BianxiWordInfo
import cn.telleto.android.digitize.pojo.FuluContentInfo
import cn.telleto.android.digitize.pojo.FuluIndexInfo
import cn.telleto.android.digitize.repo.tool.StringToolConstants
import com.welderex.framework.api.WelderexAppStringApi
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

internal suspend fun FuluListStateViewModel.loadWordsListData(filter: String, contentInfo: FuluContentInfo) {
    val filterList = ArrayList<String>()
    val wordsList = mutableListOf<FuluIndexInfo>()
    // The filter is normalized the same way each word will be, so the contains check compares like
    // with like; a null or empty result turns filtering off.
    val filterStr: String? = when (WelderexAppStringApi.isEnglish(filter)) {
        false -> StringToolConstants.normalizeChinese(filter)
        true -> StringToolConstants.normalizeEnglish(filter, true)
    }

    val sensedata = contentInfo.categorys?.get(0)?.sense
    sensedata?.apply {
        this.forEach {
            val key = it.key
            val name = it.name
            val indexList = ArrayList<FuluIndexInfo>()
            val indexparent = FuluIndexInfo()
            // If both lookups return null, this sense adds no rows, but its name still reaches
            // filterList below.
            val uwidList = getUwidListByKey("r_$key", ".sugg")
                    ?: getUwidListByKey("r_$key", ".sugg", "8207")

            if (uwidList != null) {
                indexparent.indexParentKey = key
                indexparent.name = name
                indexparent.viewType = 0
                // With an empty uwid list, the header is never added, so the sense leaves no rows.
                if (uwidList.isNotEmpty()) {
                    indexparent.childCount = uwidList.size
                    indexList.add(indexparent)
                    var children: List<FuluIndexInfo> = uwidList.map { uwid ->
                        val child = FuluIndexInfo()
                        // Word details are only needed when a filter has to be matched
                        if (!filterStr.isNullOrEmpty()) {
                            child.bianxiWord = getCikuDataByUwid(BianxiWordInfo::class.java, uwid, ".bianxi")
                                    ?: getCikuDataByUwid(BianxiWordInfo::class.java, uwid, ".dict")
                        }
                        child.uwid = uwid
                        child.indexParentKey = key
                        child.viewType = 1
                        child
                    }
                    if (!filterStr.isNullOrEmpty()) {
                        val matched = children.filter { child ->
                            val word = if (WelderexAppStringApi.isEnglish(filterStr)) {
                                StringToolConstants.normalizeEnglish(child.bianxiWord?.word, true)
                            } else {
                                StringToolConstants.normalizeChinese(child.bianxiWord?.chn)
                            }
                            word != null && word.contains(filterStr, true)
                        }
                        if (matched.isEmpty()) {
                            // Clearing drops the header already added, so a sense with no matches
                            // disappears entirely.
                            indexList.clear()
                        } else {
                            indexList.addAll(matched)
                        }
                        children = matched
                    } else {
                        indexList.addAll(children)
                    }
                    // The header count follows the kept rows, e.g. 5 uwids with 2 matches gives
                    // childCount 2.
                    indexList.firstOrNull { info -> info.viewType == 0 }?.childCount = children.size
                }
            }

            it.name?.apply {
                filterList.add(this)
            }
            wordsList.addAll(indexList)
        }
    }
    // The first ten word entries are marked as free
    var freeCount: Int = 0
    wordsList
            .forEach {
                // Headers are skipped, so the ten free rows can span groups, e.g. 4 words in the
                // first sense and 6 of the next.
                if (it.viewType == 1 && freeCount <= 9) {
                    it.isFree = true
                    freeCount += 1
                }
            }

    // A load cancelled by a newer one posts nothing, so its lists cannot replace the newer ones.
    if (!coroutineContext.isActive) return
    filterData.postValue(filterList)
    wordsData.postValue(wordsList)
}
