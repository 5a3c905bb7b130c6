/*
 * Looks up one definition of a word and reports it to onResult as a JSON string. fetch turns a map
 * of keys to definition lists into JSON with Moshi and sends it as the body of a lookup request.
 * The answer's "data" then picks a key and an index, and fetch falls back to the map's first key
 * and to that key's first entry.
 */
package welderex.hub

import cn.telleto.android.digitize.repo.network.NetworkRepository
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

class PositionDescriptionFetcher(
    private val repository: PositionRepository,
    private val key: String,
    private val position: Int,
    private val section: String,
    private val onResult: (String) -> Unit,
) {
    /**
     * Reports a JSON object with "desc" and "pos", or "{}" when no definition is found or the
     * lookup fails (an empty definitions map, a failed request or a malformed answer).
     */
    fun fetch() {
        try {
            val definitions = PositionRepository.buildDefinitions(repository, key)
            val requestBody =
                runCatching {
                    // an empty indent keeps the JSON compact
                    val indent = ""
                    val hashMapAdapter =
                        if (indent.isEmpty()) {
                            WelderexAppJsonApi.moshi.adapter(Map::class.java).nullSafe()
                        } else {
                            WelderexAppJsonApi.moshi.adapter(Map::class.java).nullSafe().indent(indent)
                        }
                    hashMapAdapter.toJson(definitions)
                }.onFailure {
                    WelderexLogApi.exception("WelderexAppJsonApi", it)
                }.getOrNull() ?: return
            val result =
                NetworkRepository.clickLookupWord(
                    book = section,
                    index = position.toString(),
                    bodyPairs = JSONObject(requestBody),
                    word = key,
                )
            val jsonObject = result?.let { JSONObject(it) }
            // first() throws on an empty map, and the catch below turns that into "{}"; otherwise
            // it is the default key.
            var posFinal = definitions.keys.first()
            var indexFinal = 0
            // A null answer, no "data", or a "data" that is not an object keeps the first key and
            // index 0; a missing "pos" keeps the current key.
            if (jsonObject?.has("data") == true) {
                val data = jsonObject.optJSONObject("data")
                posFinal = data?.optString("pos", posFinal) ?: posFinal
                indexFinal = data?.optInt("index") ?: 0
            }
            var str: String? = null
            definitions[posFinal]?.getOrNull(indexFinal)?.let {
                str = it
            }
            // An index out of range falls back to the key's first entry: with {"n": ["a", "b"]}
            // and data {pos: "n", index: 5}, getOrNull(5) is null, so str becomes "a".
            if (str == null) {
                definitions[posFinal]?.firstOrNull()?.let {
                    str = it
                }
            }
            val jsonObjClick = JSONObject()
            // If the map lacks the key or the entry is empty, the object stays empty and the
            // callback gets "{}".
            if (!str.isNullOrEmpty()) {
                jsonObjClick.put("desc", str)
                jsonObjClick.put("pos", posFinal)
            }
            onResult(jsonObjClick.toString())
        } catch (e: Throwable) {
            onResult("{}")
        }
    }
}
