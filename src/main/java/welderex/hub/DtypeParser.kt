package welderex.hub

import org.json.JSONArray

/** Reads a stored list of module dtypes (a JSON array of strings, e.g. the user's modules). */
object DtypeParser {
    /** The dtypes in [json], in order; empty when it is not a JSON array. */
    @JvmStatic
    fun parse(json: String?): List<String> {
        if (json.isNullOrBlank()) return emptyList()
        return try {
            JsonArrays.toStringList(JSONArray(json))
        } catch (e: Exception) {
            emptyList()
        }
    }
}
