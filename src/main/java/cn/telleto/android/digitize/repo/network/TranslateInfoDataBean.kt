/*
 * Sends the given prompt text in the request body under the prompt key.
 */
package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

// `translateInfo()`.
internal class TranslateInfoDataBean(
    private val prompt: String
) : (JSONObject) -> Unit {
    // `translateInfo()`.
    override fun invoke(cdata: JSONObject) {
        cdata.put("prompt", prompt)
    }
}
