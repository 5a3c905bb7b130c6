package welderex.hub

import com.welderex.log.api.WelderexLogApi
import org.json.JSONArray

/** org.json array checks. */
object JsonArrayUtils {
    @JvmStatic
    fun isEmpty(array: JSONArray?): Boolean = array == null || array.length() == 0

    /** [items] as an ArrayList, the Serializable list the image viewer reads from "extra_images". */
    fun <T> arrayOf(vararg items: T): ArrayList<T> = arrayListOf(*items)

    /** The items as strings, in array order; a failure is logged and the strings read so far returned. */
    @JvmStatic
    fun JSONArray.toStringList(): ArrayList<String> {
        val result = ArrayList<String>()
        kotlin.runCatching {
            for (i in 0 until this.length()) {
                result.add(this.optString(i))
            }
        }.onFailure {
            WelderexLogApi.exception("JSONArray.toStringList()", it)
        }
        return result
    }
}
