/*
 * Marks the request with env appwebview, adds md5 only when it is non-empty, and always writes q.
 */
package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

class WebviewParamsWriter(private val md5: String?, private val query: String?) :
    Function1<JSONObject, Unit> {
    override fun invoke(cdata: JSONObject) {
        cdata.put("env", "appwebview")
        if (!md5.isNullOrEmpty()) {
            cdata.put("md5", md5)
        }
        // A null query makes JSONObject.put remove q instead of storing null.
        cdata.put("q", query)
    }
}
