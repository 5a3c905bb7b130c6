package welderex.hub

import com.google.gson.JsonElement
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

/** Small JSON helpers (org.json and Gson). */
object JsonUtils {
    private const val TAG = "JsonUtils"

    /** A JSON string value as its text; any other value as its JSON/text form. */
    @JvmStatic
    fun toText(value: Any?): String = when (value) {
        null -> ""
        is JsonElement -> if (value.isJsonPrimitive) value.asString else value.toString()
        else -> value.toString()
    }

    @JvmStatic
    fun toJsonString(value: Any?): String = GsonFactory.create().toJson(value)

    /** [text] parsed as a JSON object, or null when it is not one. */
    @JvmStatic
    fun parseObjectOrNull(text: String?): JSONObject? {
        if (text.isNullOrBlank()) return null
        return try {
            JSONObject(text)
        } catch (e: Exception) {
            WelderexLogApi.error(TAG, "not a JSON object: ${e.message}")
            null
        }
    }

    @JvmStatic
    fun parseObject(text: String?): JSONObject? = parseObjectOrNull(text)

    @JvmStatic
    fun toJsonObject(text: String?): JSONObject? = parseObjectOrNull(text)
}
