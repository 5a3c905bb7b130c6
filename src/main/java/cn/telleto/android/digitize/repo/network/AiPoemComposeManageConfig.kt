/*
 * A single shared body builder whose only effect is setting action to getconfig on the request
 * JSON.
 */
package cn.telleto.android.digitize.repo.network

import org.json.JSONObject

// `aiPoemComposeManage()`.
internal object AiPoemComposeManageConfig : (JSONObject) -> Unit {
    // `aiPoemComposeManage()`.
    override fun invoke(cdata: JSONObject) {
        cdata.put("action", "getconfig")
    }
}
