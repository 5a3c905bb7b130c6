/*
 * Fills a JSON object with the upemail action and the held email.
 */
package welderex.hub

import org.json.JSONObject

class EmailUpdateBuilder(private val email: String) : (JSONObject) -> Unit {
    override fun invoke(cdata: JSONObject) {
        cdata.put("action", "upemail")
        cdata.put("email", email)
    }
}
