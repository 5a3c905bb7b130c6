/*
 * Fills a request body with the sentence, category id and subtype id.
 */
package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

// `aiCreationPurposeRequest()`.
internal class AiCreationPurposeDataBean(
    private val content: String,
    private val categoryId: Int?,
    private val subId: Int?
) : (JSONObject) -> Unit {
    // `aiCreationPurposeRequest()`.
    override fun invoke(cdata: JSONObject) {
        cdata.put("sentence", content)
        // JSONObject.put with a null value removes the key, so a null categoryId or subId is left
        // out of the body.
        cdata.put("categoryId", categoryId)
        cdata.put("subtypeId", subId)
    }
}
