// The app's missing top-level functions (isNullOrEmptyArray, toStringArrayList): org.json helpers called as extensions.
package welderex.hub

import org.json.JSONArray

fun JSONArray?.isNullOrEmptyArray(): Boolean = this == null || length() == 0

/** True for a null or empty array. */
fun JSONArray?.isJsonArrayEmpty(): Boolean = this == null || length() == 0

/** The array's items as strings (a JSON null becomes "null"). */
fun JSONArray.toStringArrayList(): ArrayList<String> {
    val list = ArrayList<String>(length())
    for (i in 0 until length()) list.add(optString(i))
    return list
}
