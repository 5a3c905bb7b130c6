package welderex.hub

import org.json.JSONObject

/**
 * The common parameters every account request carries, added by the app's request helper.
 */
object HubRequestParams {
    @JvmStatic
    fun appendCommonParams(json: JSONObject) = ApiUrls.ApiRequestHelper.addCommonParams(json)
}
