/*
 * Fills a JSON request body for the verify code action with the trimmed mobile number and code.
 */
package welderex.hub

import org.json.JSONObject

internal class VerifyCodeParamsFiller(
    private val mobile: String,
    private val verifyCode: String
) : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        cdata.put("action", "verifycode")
        cdata.put("mob", mobile.trim().toString())
        cdata.put("vcode", verifyCode.trim().toString())
    }
}
