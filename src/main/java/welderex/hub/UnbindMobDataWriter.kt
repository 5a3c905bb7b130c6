/*
 * Adds the trimmed mobile number, the trimmed verify code and the verifyunbindmob action to a
 * request JSON object.
 */
package welderex.hub

import org.json.JSONObject

class UnbindMobDataWriter(
    private val mobile: String,
    private val verifyCode: String,
): (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        // 增加自定义字段
        cdata.put("mob", mobile.trim())
        cdata.put("vcode", verifyCode.trim())
        cdata.put("action", "verifyunbindmob")
    }
}
