/*
 * Parses a JSON array of strings with the shared Moshi adapter and passes the list through the
 * owner's grammatical-analysis filter. Whatever the filter returns is appended to
 * owner.resultList, and then onComplete runs.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONArray

// hub Json 解析工具
class JsonListLoader(
    val owner: GrammaticalAnalysisFilter,
    val json: String,
    val onComplete: () -> Unit
) {

    fun load() {
        // Input that is not a JSON array throws here, before onComplete. A valid array always
        // serializes to something non-empty, at least "[]".
        val listJson = JSONArray(json).toString()
        var wordList: List<String>? = null
        if (listJson.isNotEmpty()) {
            val type = JsonTypes.newParameterizedType(List::class.java, String::class.java)
            // A parse failure is logged and leaves wordList null, so nothing is added, but
            // onComplete still runs.
            val result = runCatching {
                WelderexAppJsonApi.moshi.adapter<List<String>>(type).nullSafe().fromJson(listJson)
            }
            result.exceptionOrNull()?.let {
                WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$listJson type=$type")
            }
            wordList = result.getOrNull()
        }
        wordList?.let { list ->
            owner.filterGrammaticalAnalysis(list)?.let {
                owner.resultList.addAll(it)
            }
        }
        onComplete()
    }

}
