/*
 * Writes the given text into the request along with the fixed dtype 8207.
 */
package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

class TextRequestWriter(private val text: String) :
    Function1<JSONObject, Unit> {
    private val dtype = "8207"
    override fun invoke(cdata: JSONObject) {
        cdata.put("dtype", dtype)
        cdata.put("text", text)
    }
}
