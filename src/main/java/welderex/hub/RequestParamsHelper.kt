package welderex.hub

import org.json.JSONObject

/** Adds the app's common request fields to a request body (see [ApiUrls.ApiRequestHelper]). */
object RequestParamsHelper {
    @JvmStatic
    fun addCommonParams(json: JSONObject) = ResourceUrls.addCommonParams(json)
}
