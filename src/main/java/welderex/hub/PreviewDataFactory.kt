// The app's first-start home structure of each home mode: the members its callers use.
package welderex.hub

import com.welderex.framework.api.WelderexAppFileApi
import org.json.JSONObject

/**
 * For each home mode (gtype 8027, 8207, 8221): its id, the module order the user starts with and
 * the dtypes of all its lessons, read from the bundled home structure
 * (json/home_structure_<gtype>.json, else json/home_structure.json).
 */
object PreviewDataFactory {
    private val gtypeIds = listOf("8027", "8207", "8221")

    @JvmStatic
    fun create(): List<Triple<String, List<String>, List<String>>> = gtypeIds.map { gtypeId ->
        val text = WelderexAppFileApi.getAssetFileText("json/home_structure_$gtypeId.json").takeUnless { it.isNullOrEmpty() }
            ?: WelderexAppFileApi.getAssetFileText("json/home_structure.json")
        val json = runCatching { if (text.isNullOrEmpty()) null else JSONObject(text) }.getOrNull()
        val order = ArrayList<String>()
        json?.optJSONArray("order")?.let { array -> for (i in 0 until array.length()) order.add(array.optString(i)) }
        val dtypes = ArrayList<String>()
        json?.optJSONObject("lesson")?.let { lesson ->
            for (key in lesson.keys()) {
                val array = lesson.optJSONArray(key) ?: continue
                for (i in 0 until array.length()) dtypes.add(array.optString(i))
            }
        }
        Triple(gtypeId, order, dtypes)
    }
}
