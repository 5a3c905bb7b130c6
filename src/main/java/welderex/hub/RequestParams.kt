// The app's builder of dictionary server requests: the members its callers use.
package welderex.hub

import org.json.JSONObject

/** Common request fields and signed URLs of the content server ("cms."), see [ResourceUrls]. */
object RequestParams {
    @JvmStatic
    fun appendCommon(json: JSONObject) = ResourceUrls.addCommonParams(json)

    @JvmStatic
    fun addCommonParams(json: JSONObject) = ResourceUrls.addCommonParams(json)

    @JvmStatic
    fun buildUrl(api: String, ts: Any?): String = ResourceUrls.cmsUrl(api, ts)
}
