/*
 * Request filler used as a (JSONObject) -> Unit: it writes the verification action and the account
 * into the given object.
 */
package welderex.hub

import org.json.JSONObject

internal class VerifyRequestBuilder(
    private val account: String,
    private val isVoice: Boolean,
    private val isMobile: Boolean
) : (JSONObject) -> Unit {

    override fun invoke(cdata: JSONObject) {
        // isVoice wins: voice gives voiceverify whatever isMobile is, yet the account key below
        // still follows isMobile.
        val action = if (isVoice) {
            "voiceverify"
        } else {
            if (isMobile) {
                "getvcode"
            } else {
                "emailverify"
            }
        }
        cdata.put("action", action)

        if (isMobile) {
            cdata.put("mob", account.trim())
        } else {
            cdata.put("email", account)
        }
    }
}
