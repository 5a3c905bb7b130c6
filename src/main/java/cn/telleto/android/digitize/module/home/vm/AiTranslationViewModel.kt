/*
 * Holds dictionary and list state for translation results. It keeps two lazily opened local
 * dictionaries for the current gtypeId, two mutable recommendation lists, and a book sort order
 * taken from a preference whose default is the bundled json/book_list.json. The companion decides
 * whether a definition string matches within a context string.
 */
package cn.telleto.android.digitize.module.home.vm

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import com.welderex.lib.ocr.bean.TranslateWordDefInfo
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApplicationHolder
import welderex.hub.FileStorageApi
import welderex.hub.HtmlEscaper
import welderex.hub.IntPreference
import org.json.JSONArray
import org.json.JSONObject

class AiTranslationViewModel : BaseViewModel() {

    /**
     * Both dictionaries come from the same loader and gtypeId and differ only in the ".dict" and
     * ".archetype" suffix; each is opened on first access.
     */
    val dictLocalDict by lazy { DictResourceLoader.builderLazy.value.getLocalDict2(WelderexAppEnvApi.gtypeId.toString(), ".dict", false) }

    val archetypeLocalDict by lazy { DictResourceLoader.builderLazy.value.getLocalDict2(WelderexAppEnvApi.gtypeId.toString(), ".archetype", false) }

    // 定义智能推荐列表属性，懒加载初始化
    val smartRecommendList by lazy {
        arrayListOf<TranslateWordDefInfo>()
    }

    // 定义分级单词推荐列表属性，懒加载初始化
    val gradedRecommendList by lazy {
        arrayListOf<TranslateWordDefInfo>()
    }

    /**
     * The default is read from inner storage when the view model is built, and an empty string is
     * used if that file is missing.
     */
    private val bookSortData by IntPreference("word_detail_book_list_sort_data", FileStorageApi.getFileStringFromInnerStorage(ApplicationHolder.getApplication(), "json/book_list.json") ?: "")

    private var bookSortArray: JSONArray? = null
    /**
     * Reparses on every call and returns the "en" array. Empty data or a parse failure keeps the
     * previous result, while a missing "en" key replaces the cached array with null.
     */
    fun getBookSortArray(): JSONArray? {
        try {
            if (bookSortData.toString().isNotEmpty()) {
                val itemJO = JSONObject(bookSortData.toString()).optJSONArray("en")
                bookSortArray = itemJO
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
        return bookSortArray
    }

    companion object {
        /**
         * 判断该结果是否为释义匹配
         *
         * @param context 上下文
         * @param def     释义
         * @return true：是释义匹配；false：不是释义匹配
         */
        fun isParaphraseMatching2(context: String?, def: String?): Boolean {
            // A null or empty value on either side never matches.
            if (context.isNullOrEmpty() || def.isNullOrEmpty()) {
                return false
            }
            var expr = false
            return try {
                // With separators, a segment match returns true. Otherwise the escaped
                // whole-string result is returned. Without separators, this result is ignored and
                // a plain containment check decides.
                expr = HtmlEscaper.escape(context)!!.contains(HtmlEscaper.escape(def)!!, false)
                if (Regex("[；;，]").containsMatchIn(def)) {
                    val splitDef =
                        Regex("[；;，]").split(def)
                    for (s in splitDef) {
                        val cleanSplitDef: String =
                            s.replace(Regex("[^\\p{Script=Han}]"), "")
                        WelderexLogApi.debug(
                            BaseViewModel.TAG,
                            "isParaphraseMatching() totalDef=$context splitDef=$s cleanSplitDef=$cleanSplitDef"
                        )
                        // 不含汉字的分段不参与匹配
                        if (cleanSplitDef.isNotEmpty() && context.contains(cleanSplitDef, false)) {
                            return true
                        }
                    }
                } else {
                    return context.contains(def, false)
                }
                expr
            } catch (e: Exception) {
                WelderexLogApi.exception(BaseViewModel.TAG, e)
                expr
            }
        }
    }

}
