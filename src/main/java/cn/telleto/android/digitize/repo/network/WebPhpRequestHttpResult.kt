/*
 * Copies every top-level key and value of the given params object into the request body, replacing
 * any existing keys of the same name.
 */
package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

// `getWebPhpRequest()`.
internal class WebPhpRequestHttpResult(private val paramsObject: JSONObject) : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        val key = paramsObject.keys()
        while (key.hasNext()) {
            val keyName = key.next() as String
            cdata.put(keyName, paramsObject.get(keyName))
        }
    }
}
