/*
 * Holds word-detail book data: sort JSON kept in a preference seeded from the bundled
 * book_list.json asset, lazily fetched dict and archetype resources for gtype, and a static check
 * for a keyword's Chinese meaning in a paraphrase.
 */
package welderex.hub

import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import com.welderex.lib.ocr.bean.TranslateWordDefInfo
import com.welderex.log.api.WelderexLogApi
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONObject

class WordBookViewModel : BaseViewModel() {
    /**
     * The default is the asset text, or an empty string when readAssetText yields null.
     */
    val bookSortStore =
        Preference("word_detail_book_list_sort_data", FileUtils.readAssetText(BaseApplication.instance, "json/book_list.json") ?: "")
    private val bookSortData by bookSortStore

    var englishBookSorts: JSONArray? = null
    /**
     * These are Lazy holders, not delegates; callers read .value to create the list.
     */
    val wordList = lazy { ArrayList<TranslateWordDefInfo>() }
    val phraseList = lazy { ArrayList<TranslateWordDefInfo>() }

    val dictFile by lazy { DictResourceCache.instance.getDict(gtype.toString(), ".dict") }
    val archetypeFile by lazy { DictResourceCache.instance.getDict(gtype.toString(), ".archetype") }

    /**
     * Keeps the stored JSON's "en" array, or null if absent; with empty data or a parse error it
     * returns the earlier array unchanged.
     */
    fun loadEnglishBookSorts(): JSONArray? {
        try {
            if (bookSortData.toString().isNotEmpty()) {
                val bookSortJson = JSONObject(bookSortData.toString())
                englishBookSorts = bookSortJson.optJSONArray("en")
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(BaseViewModel.TAG, e)
        }

        return englishBookSorts
    }

    companion object {
        @JvmStatic
        fun isParaphraseMatching2(totalParaphrase: String, keyword: String?): Boolean {
            val totalDef = totalParaphrase
            val cleanKeyword = keyword

            if (totalDef.isEmpty()) {
                return false
            }

            var ret = false
            if (cleanKeyword == null) {
                return ret
            } else if (cleanKeyword.isEmpty()) {
                return ret
            }

            try {
                // If convert yields null, !! throws and the catch returns false.
                val defWithMarks = ClipTextFilter.convert(totalDef)!!
                val cleanKeywordWithMarks = ClipTextFilter.convert(cleanKeyword)!!

                ret = defWithMarks.contains(cleanKeywordWithMarks)
            } catch (e: Exception) {
                WelderexLogApi.exception(BaseViewModel.TAG, e)
                return ret
            }

            ret = try {
                val pattern = Pattern.compile("[；;，]")
                // Example: keyword "水果；红色" splits into "水果" and "红色"; "水果" keeps only Han
                // characters and occurs in "苹果，水果", giving true. Pieces empty after stripping are
                // skipped; otherwise the converted check above decides.
                if (pattern.matcher(cleanKeyword).find()) {
                    // 多段释义
                    val splitParaphrase = cleanKeyword.split("[；;，]".toRegex())

                    val selectedParaphrase = splitParaphrase.any { phrase ->
                        // 撇除词条里带符号的干扰项
                        val cleanSplitDef = phrase.replace("[^\\p{Script=Han}]".toRegex(), "")
                        WelderexLogApi.debug(BaseViewModel.TAG, "isParaphraseMatching() totalDef=$totalDef splitDef=$phrase cleanSplitDef=$cleanSplitDef")

                        cleanSplitDef.isNotEmpty() && totalDef.contains(cleanSplitDef)
                    }
                    selectedParaphrase || ret
                } else {
                    // 只为单段释义
                    totalDef.contains(cleanKeyword)
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(BaseViewModel.TAG, e)
                ret
            }
            return ret
        }
    }
}
