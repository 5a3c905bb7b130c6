package welderex.hub

import org.json.JSONArray
import org.json.JSONObject

/** JSON helpers of the dictionary requests. */
object JsonStringUtils {
    /** The uwids as the JSON array a "qs" request field takes. */
    @JvmStatic
    fun toQueryString(list: List<String>): JSONArray = JSONArray(list)

    /** The object in [json], or null when it is empty or not a JSON object. */
    @JvmStatic
    fun parseJsonObject(json: String?): JSONObject? =
        if (json.isNullOrEmpty()) null else runCatching { JSONObject(json) }.getOrNull()
}
