package welderex.hub

import org.json.JSONArray

/** org.json array helpers. */
object JsonArrays {
    @JvmStatic
    fun isNullOrEmpty(array: JSONArray?): Boolean = array == null || array.length() == 0

    /** The items as strings (a JSON null becomes "null"). */
    @JvmStatic
    fun toStringList(array: JSONArray): ArrayList<String> {
        val list = ArrayList<String>(array.length())
        for (i in 0 until array.length()) list.add(array.optString(i))
        return list
    }

    /** The items as they are. */
    @JvmStatic
    fun toList(array: JSONArray): ArrayList<Any?> {
        val list = ArrayList<Any?>(array.length())
        for (i in 0 until array.length()) list.add(array.opt(i))
        return list
    }
}
