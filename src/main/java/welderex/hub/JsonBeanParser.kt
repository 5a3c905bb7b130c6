package welderex.hub

import com.google.gson.Gson

/** Reads a JSON text into a bean of the given class; null when the text is empty or not valid JSON. */
object JsonBeanParser {
    @JvmStatic
    fun parse(json: String?, clazz: Class<*>, gson: Gson): Any? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }
}
