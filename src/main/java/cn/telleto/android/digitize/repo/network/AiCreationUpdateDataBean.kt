/*
 * Writes the poem id and its replacement data into a request body under poemId and replaceData.
 */
package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

// `aiCreationUpdateRequest()`.
internal class AiCreationUpdateDataBean(
    private val poemId: String,
    private val replaceData: String
) : (JSONObject) -> Unit {
    // `aiCreationUpdateRequest()`.
    override fun invoke(cdata: JSONObject) {
        cdata.put("poemId", poemId)
        cdata.put("replaceData", replaceData)
    }
}
