/*
 * Adds action, each extra param and the stored "last" value to a JSONObject, skipping any that are
 * null or empty.
 */
package welderex.hub

import org.json.JSONObject

class AnalyticsParamsBuilder(private val action: String?, private val extraParams: HashMap<String, String>?) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Anything that is not a JSONObject, including null, makes this cast throw.
        val jp = it as JSONObject
        if (!action.isNullOrEmpty()) jp.put("action", action)
        if (!extraParams.isNullOrEmpty()) for ((key, value) in extraParams) jp.put(key, value)
        val lastSid: String by SharedPrefDelegate("0045", "")
        if (lastSid.isNotEmpty()) jp.put("last", lastSid)
    }

}
