/*
 * Null and zero-length arrays both count as empty.
 */
package welderex.hub

import org.json.JSONArray

/** org.json array checks. */
object JsonArrayHelper {
    @JvmStatic
    fun isEmpty(array: JSONArray?): Boolean = array == null || array.length() == 0
}
