package welderex.hub

import org.json.JSONArray
import org.json.JSONObject

/**
 * Fills the dictionary's page templates (html kept in the ".ui_resources" dict) with the current
 * query: the values go into a script that sets window.dictPageData before the page's own scripts.
 */
object DictHtmlHelper {

    @JvmStatic
    fun fillDetailTemplate(
        bytes: ByteArray?,
        query: String?,
        suggArray: JSONArray?,
        name: String?,
        index: Int?,
        type: Int?
    ): String? {
        val data = JSONObject()
            .put("query", query ?: "")
            .put("sugg", suggArray ?: JSONArray())
            .put("name", name ?: query ?: "")
            .put("index", index ?: 0)
            .put("type", type ?: 0)
        return inject(bytes, data)
    }

    @JvmStatic
    fun fillQueryTemplate(bytes: ByteArray?, query: String?): String? =
        inject(bytes, JSONObject().put("query", query ?: ""))

    private fun inject(bytes: ByteArray?, data: JSONObject): String? {
        if (bytes == null || bytes.isEmpty()) return null
        val html = String(bytes, Charsets.UTF_8)
        val script = "<script>window.dictPageData=$data;</script>"
        val head = html.indexOf("<head>", ignoreCase = true)
        return if (head >= 0) {
            html.substring(0, head + 6) + script + html.substring(head + 6)
        } else {
            script + html
        }
    }
}
