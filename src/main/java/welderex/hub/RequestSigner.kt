package welderex.hub

import org.json.JSONObject

/** Common request fields and signed server URLs (see [ApiUrls.ApiRequestHelper] and [RequestParams]). */
object RequestSigner {
    /** Adds the common fields to a request body before it is sent. */
    @JvmStatic
    fun signParams(json: JSONObject) = ApiUrls.ApiRequestHelper.addCommonParams(json)

    /** The signed URL of [api] on the content server ("cms."), stamped with [ts]. */
    @JvmStatic
    fun buildUrl(api: String, ts: Any?): String = RequestParams.buildUrl(api, ts)

    /** The signed URL of [api] on the [domain] server, stamped with [ts]. */
    @JvmStatic
    fun sign(domain: String, api: String, ts: String): String = ApiUrls.ApiRequestHelper.buildSignedUrl(domain, api, ts)
}
