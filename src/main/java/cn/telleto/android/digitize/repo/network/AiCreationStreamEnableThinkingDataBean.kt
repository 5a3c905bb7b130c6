/*
 * Builds the streaming request body with the same sentence, categoryId and subtypeId fields as the
 * non-streaming purpose body, plus enableThinking set to true. JSONObject.put drops null ids.
 */
package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

// `aiCreationStreamRequest()`.
internal class AiCreationStreamEnableThinkingDataBean(
    private val content: String,
    private val categoryId: Int?,
    private val subId: Int?
) : (JSONObject) -> Unit {
    // `aiCreationStreamRequest()`.
    override fun invoke(cdata: JSONObject) {
        cdata.put("enableThinking", true)
        cdata.put("sentence", content)
        cdata.put("categoryId", categoryId)
        cdata.put("subtypeId", subId)
    }
}
