/*
 * Callback that puts the stored provider under "provider" in a JSONObject.
 */
package welderex.hub

import org.json.JSONObject

class ProviderInjector(private val provider: String) : Function1<JSONObject, Unit> {
    override fun invoke(cdata: JSONObject) {
        cdata.put("provider", provider)
    }
}
