/*
 * Copies the content, note and base image string into a request body under matching keys; all
 * three are non-null, so each key is always set.
 */
package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

// `aiShareVerifyRequest()`.
internal class AiShareVerifyDataBean (private val content: String,
                                     private val note: String,
                                     private val baseImg: String,
):(JSONObject) -> Unit{
    // `aiShareVerifyRequest()`.
    override fun invoke(cdata: JSONObject) {
        cdata.put("content", content)
        cdata.put("note", note)
        cdata.put("baseImg", baseImg)
    }


}
