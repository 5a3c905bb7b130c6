package welderex.hub

import org.json.JSONArray

/** org.json array checks. */
object JsonArrayUtils {
    @JvmStatic
    fun isEmpty(array: JSONArray?): Boolean = array == null || array.length() == 0
}
