/*
 * Builds the sectioned index for a review word list from cached word entries. loadIndexDatas
 * copies the id list and then, on Dispatchers.IO, gives each cached word a valid header. It groups
 * the words by header and sorts the groups in a TreeMap: numbered unit titles come first, other
 * headers follow alphabetically, and the elseWord group comes last. It posts matching lists of
 * headers and short section titles. Ids without a cache entry are skipped, and a null cache gives
 * two empty lists.
 */
package cn.telleto.android.digitize.module.lesson.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.WordCacheInfo
import cn.telleto.android.digitize.pojo.WordIndexHeaderInfo
import cn.telleto.android.digitize.pojo.WordIndexInfo
import welderex.hub.ApplicationHolder
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReviewWordsListViewModel : BaseViewModel() {

    var pendingIndex = 0
    var wordList: ArrayList<String>? = null
    val indexHeaders = MutableLiveData<List<WordIndexHeaderInfo>>()
    val sectionTitles = MutableLiveData<List<String>>()
    /**
     * Evaluated once, when the view model is constructed.
     */
    val isAuthorized: Boolean = run {
        val auth = cn.telleto.android.digitize.repo.user.UserAuthApiConstants.authInstance
        val authReq = com.welderex.framework.api.WelderexAppEnvApi.Companion.getAppMembershipGrant()
        com.welderex.framework.api.WelderexAppAuthApi.Companion.isAuthorize(authReq, true)
    }
    fun loadIndexDatas(
        uwidList: List<String>,
        dataCache: HashMap<String, WordCacheInfo>?
    ) {
        wordList = ArrayList(uwidList)
        viewModelScope.launch(Dispatchers.IO) {
            // Always null here, so each head below resolves to the entry's cached header.
            val uwidHeadMap: Map<String, List<String>>? = null
            val wordListA = ArrayList<WordCacheInfo>()
            val elseWord =
                ApplicationHolder.getApplication2()
                    .getString(cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.string.elseword)
            for (uwid in uwidList) {
                if (dataCache != null) {
                    // A repeated uwid adds the same cache object again.
                    val cacheInfo = dataCache[uwid] ?: continue
                    val head =
                        uwidHeadMap?.entries?.firstOrNull { it.value.contains(uwid) }?.key
                            ?: cacheInfo.header
                    cacheInfo.header = head
                    // 表头为空或首字符不是字母时归入 elseWord 分组
                    val header = cacheInfo.header
                    // An empty header and the literal text "null" also fall into elseWord;
                    // isLetter accepts non-Latin letters too.
                    if (header == null || header == "null" || header.firstOrNull()?.isLetter() != true) {
                        // This changes the caller's cached object in place.
                        cacheInfo.header = elseWord
                    }
                    wordListA.add(cacheInfo)
                }
            }
            // groupBy keeps the words in each group in uwidList order; the TreeMap below does the
            // only sorting.
            val collectionSortedByDescending = wordListA.groupBy { it.header }
            // Unit titles are ordered by their parsed numbers, so "Unit 9" (900) sorts before
            // "Unit 10" (1000), and "Module1 Unit1" (101) sorts before "Unit 2" (200).
            val comparator: Comparator<String?> = Comparator<String?> { o1, o2 ->
                when {
                    o1 == elseWord && o2 == elseWord -> 0
                    o1 == elseWord -> 1 // elseWord 排最后
                    o2 == elseWord -> -1
                    isUnitTitle(o1) && isUnitTitle(o2) -> {
                        // A number tie falls back to text order, e.g. "Lesson1" and "Unit1" both
                        // give 100, so "Lesson1" comes first.
                        parseUnitTitleToInt(o1 ?: "").compareTo(parseUnitTitleToInt(o2 ?: ""))
                            .takeIf { it != 0 } ?: (o1 ?: "").compareTo(o2 ?: "")
                    }
                    isUnitTitle(o1) -> -1
                    isUnitTitle(o2) -> 1
                    else -> o1?.compareTo(o2 ?: "") ?: 0
                }
            }
            val map: TreeMap<String?, List<WordCacheInfo>> = TreeMap(comparator)
            // Ties in the comparator fall back to string comparison, so distinct header strings
            // stay separate keys.
            map.putAll(collectionSortedByDescending)
            val headerList = ArrayList<WordIndexHeaderInfo>()
            val titleList = ArrayList<String>()
            for (entry in map) {
                val key = entry.key
                val value = entry.value
                if (key != null) {
                    val indexHead = WordIndexHeaderInfo().also { header ->
                        header.name = key
                        header.childCount = value.size
                        value.forEach { cacheInfo ->
                            val uwIndex = WordIndexInfo().also { index ->
                                index.uwid = cacheInfo.uwid
                                index.cacheInfo = cacheInfo
                            }
                            header.addSubItem(uwIndex)
                        }
                    }
                    headerList.add(indexHead)
                    val lastUwid = value.lastOrNull()?.uwid
                    // Every header gets one title, so titleList stays index-aligned with
                    // headerList.
                    val title = if (key == elseWord) {
                        "#"
                    } else {
                        // "Review of Unit 3" becomes "Unit 3"; a header left empty becomes "#".
                        key.replace(Regex("(Review of)"), "").trim().ifEmpty {"#"}
                    }
                    titleList.add(title)
                }
            }
            // postValue is used because this runs on an IO thread.
            indexHeaders.postValue(headerList)
            sectionTitles.postValue(titleList)
        }
    }

    companion object {
        private val TAG by lazy { ReviewWordsListViewModel::class.java.simpleName }

        /**
         * The prefix checks are case-sensitive, so "unit 1" is not treated as a unit title.
         */
        private fun isUnitTitle(title: String?): Boolean =
            title?.startsWith("Module") == true || title?.startsWith("Unit") == true ||
                title?.startsWith("Lesson") == true

        // 单元标题转整数，用于排序
        fun parseUnitTitleToInt(title: String): Int {
            println("Debug: parseUnitTitleToInt input = '$title'")
            // Collects every digit run in order; a run beyond Int range makes toInt throw
            // NumberFormatException.
            val numbers = Regex("\\d+").findAll(title).map { it.value.toInt() }.toList()
            return when {
                // Any numbers after the second are ignored, e.g. "Module1 Unit2 Lesson3" gives
                // 102.
                numbers.size >= 2 -> numbers[0] * 100 + numbers[1] // Module1 Unit1 => 101
                numbers.size == 1 -> numbers[0] * 100 // Module1 => 100
                else -> 0
            }
        }
    }
}
