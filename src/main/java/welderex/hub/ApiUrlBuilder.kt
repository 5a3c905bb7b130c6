// The server URL builder the request code calls: signed API URLs and the common parameters, from ApiUrls.
package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi
import org.json.JSONObject

object ApiUrlBuilder {
    /** The signed URL of [api] on the [domain] server, stamped with the current time. */
    fun build(envApi: Any?, helper: Any?, domain: String, api: String): String =
        ApiUrls.ApiRequestHelper.buildSignedUrl(domain, api, WelderexAppEnvApi.getTs())

    /** The signed URL of [api] on the [domain] server, stamped with [ts]. */
    fun aboutUrl(domain: String, api: String, ts: String): String =
        ApiUrls.ApiRequestHelper.buildSignedUrl(domain, api, ts)

    fun addCommonParams(json: JSONObject) = ApiUrls.ApiRequestHelper.addCommonParams(json)
}
