/*
 * Puts the dtype and the text to split into a request body under dtype and text.
 */
package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

// `splitWord()`.
internal class SplitWordDataBean(
    private val dtype: String,
    private val targetText: String
) : (JSONObject) -> Unit {
    // `splitWord()`.
    override fun invoke(cdata: JSONObject) {
        cdata.put("dtype", dtype)
        cdata.put("text", targetText)
    }
}
