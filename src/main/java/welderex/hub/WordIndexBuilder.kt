/*
 * Builds a grouped word index. Each cached word gets a header, the words are grouped by header and
 * sorted with HeaderComparator, and the result is posted to the view model as expandable header
 * items along with a parallel list of short index labels.
 */
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.pojo.WordCacheInfo
import cn.telleto.android.digitize.pojo.WordIndexHeaderInfo
import cn.telleto.android.digitize.pojo.WordIndexInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.util.TreeMap

class WordIndexBuilder(
    private val words: List<String>,
    private val wordCacheMap: HashMap<String, WordCacheInfo>?,
    private val similarWords: Map<String, List<String>>?,
    private val viewModel: UnitTitleViewModel
) {
    suspend fun build() {
        val wordCacheInfoList = mutableListOf<WordCacheInfo>()
        val otherGroupTitle = BaseApplication.instance.getString(R.string.elseword)

        words.forEach { word ->
            wordCacheMap?.let {
                val wordCacheInfo = wordCacheMap[word]
                wordCacheInfo?.let {
                    // A word listed in a similarWords group takes that group's key as its header,
                    // and the first matching entry wins.
                    val group = similarWords?.entries
                        ?.firstOrNull { word in it.value }
                        ?.key

                    wordCacheInfo.header = group ?: wordCacheInfo.header

                    var firstChar = wordCacheInfo.header
                        ?.takeIf { it != "null" }
                        ?.firstOrNull()

                    // Headers that are missing, empty, the literal text null, or start with a
                    // non-letter (such as 3A) go into the other group.
                    if (firstChar == null || !firstChar.isLetter()) {
                        wordCacheInfo.header = otherGroupTitle
                    }

                    wordCacheInfoList += wordCacheInfo
                }
            }
        }

        val grouped = wordCacheInfoList.groupBy { it.header }

        val headerComparator =
            HeaderComparator(
                otherGroupTitle,
                viewModel
            )

        // Because of the comparator, the other group comes last and numbered titles come in
        // numeric order.
        val sortedGrouped = TreeMap<String?, List<WordCacheInfo>>(headerComparator).apply {
            putAll(grouped)
        }

        val resultTitleList = mutableListOf<MultiItemEntity>()
        val resultTitle4Index = mutableListOf<String>()

        sortedGrouped.forEach { (header, words) ->
            if (header != null) {
                val item = WordIndexHeaderInfo().apply {
                    name = header
                    childCount = words.size
                }

                words.forEach {
                    val child = WordIndexInfo().apply {
                        uwid = it.uwid
                        cacheInfo = it
                    }
                    item.addSubItem(child)
                }

                resultTitleList += item

                // The other group gets the label #. Other labels drop Module, Unit and Lesson, so
                // Unit 3 becomes 3, and fall back to # if nothing remains.
                resultTitle4Index += if (header == otherGroupTitle) "#"
                else {
                    Regex("(Module|Unit|Lesson)").replace(header, "").trim().ifEmpty { "#" }
                }
            }
        }

        // postValue lets this suspend function run off the main thread, and observers receive both
        // lists later.
        viewModel.items.postValue(resultTitleList)
        viewModel.titleList.postValue(resultTitle4Index)
    }
}
