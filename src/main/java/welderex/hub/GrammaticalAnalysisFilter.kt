/*
 * Builds a grammar analysis for a sentence: a translation, plus the grammar points the server
 * names that also appear in a bundled asset config. getSentenceData runs on the IO dispatcher and
 * fills a GrammaticalAnalysisInfo. It passes the server's point names through filter, which
 * delegates to filterGrammaticalAnalysis. That method parses the asset once, keeps the result in
 * grammarJson, and reuses it on later calls.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.lib.ocr.api.TranslationRequestApi
import com.welderex.lib.ocr.bean.GrammaticalAnalysisInfo
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class GrammaticalAnalysisFilter : WordDisplayUtil() {

    val tag2 = GrammaticalAnalysisFilter::class.java.simpleName

    var word: String? = null

    var sentence: String? = null

    var language: String? = null

    var resultList: ArrayList<String> = ArrayList()

    var analysisList: ArrayList<Any>? = null

    var cachedList = arrayListOf<String>()

    var grammarJson: JSONObject? = null

    /** The sentence sent for grammar-point analysis. */
    val analysisText: String? get() = sentence

    /** Grammar points gathered from the streamed reply, shown as the recommended tags. */
    val recommendTags = ArrayList<String>()
    /**
     * These three getters all return the same recommendTags instance, so a change made through any
     * of them shows through the others.
     */
    val recommendTagList: ArrayList<String> get() = recommendTags
    val tagList: ArrayList<String> get() = recommendTags
    val recommendList: ArrayList<String> get() = recommendTags

    /** The grammar points of [netData] that the local analysis config knows (see filterGrammaticalAnalysis). */
    fun filter(netData: List<String>): List<String>? = filterGrammaticalAnalysis(netData)

    /**
     * The analysis of [sentence]: its translation and the grammar points the server names for it
     * that the local analysis config knows ([filter]); null without a sentence.
     */
    suspend fun getSentenceData(): GrammaticalAnalysisInfo? = withContext(Dispatchers.IO) {
        // With no sentence set, nothing is requested and the caller gets null.
        val text = sentence ?: return@withContext null
        val info = GrammaticalAnalysisInfo()
        info.originalText = text
        // A failed translation is logged and leaves translateText null; the grammar request still
        // runs.
        info.translateText = runCatching {
            TranslationRequestApi.translateInfo(text, language, false).data?.targetText
        }.onFailure { WelderexLogApi.exception(tag2, it) }.getOrNull()
        val points = ArrayList<String>()
        WelderexAppRequestApi.grammarPointRequest(true, text, { _, data, _ ->
            val array = data?.let { runCatching { JSONObject(it).optJSONArray("data") }.getOrNull() }
            if (array != null) {
                // Each array element is read as a string; only names that the asset config knows
                // are added to points.
                filter((0 until array.length()).map { array.optString(it) })?.let { points.addAll(it) }
            }
        }) { WelderexLogApi.exception(tag2, it) }
        info.keyList = points
        info
    }

    fun filterGrammaticalAnalysis(netData: List<String>): List<String>? {
        // 只保留本地语法分析配置中存在的条目
        val hasGrammarFile = WelderexAppFileApi.isAssetsFileExist("json", "grammatical_analysis_query.json")
        // Without the asset file the method returns null, whatever netData holds.
        if (hasGrammarFile) {
            // The asset is parsed only on the first call; later calls reuse the cached JSONObject.
            if (grammarJson == null) {
                val grammarText = WelderexAppFileApi.getAssetFileText("json/grammatical_analysis_query.json")
                grammarText?.let { grammarJson = JSONObject(it) }
            }

            grammarJson?.let { json ->
                var resultList: ArrayList<String>? = null
                for (item in netData) {
                    // An item is kept only when the config maps that name to a JSON array. For
                    // example, with netData ["a","b"] and a config holding only "a" as an array,
                    // the result is ["a"].
                    json.optJSONArray(item)?.let {
                        // add returns true, so the elvis branch runs only while the list is still
                        // null. The list is created on the first match, which means an input with
                        // no matches returns null rather than an empty list.
                        resultList?.add(item) ?: run { resultList = arrayListOf(item) }
                    }
                }
                WelderexLogApi.uLog("$tag2 filterNetGrammaticalAnalysisList() resultList=${resultList?.size} netData=${netData.size}")
                return resultList
            }
        }
        return null
    }


}
