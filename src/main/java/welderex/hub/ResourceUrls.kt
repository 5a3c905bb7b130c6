// The app's builder of server and resource URLs: the members its callers use.
package welderex.hub

import org.json.JSONObject

/**
 * URLs of the app's servers, built by [ApiUrls.ApiRequestHelper] from a host prefix, the API path
 * (ending in "?") and the calibrated time stamp.
 */
object ResourceUrls {
    private val helper get() = ApiUrls.ApiRequestHelper

    private fun env(): String {
        val env by SharedPrefDelegate("0009", "")
        return env
    }

    @JvmStatic
    fun addCommonParams(json: JSONObject) = helper.addCommonParams(json)

    @JvmStatic
    fun appendCommonParams(json: JSONObject) = helper.addCommonParams(json)

    @JvmStatic
    fun cmsUrl(api: String, ts: Any?): String = helper.buildSignedUrl("cms.", api, ts.toString())

    @JvmStatic
    fun buildUrl(api: String, ts: Any?): String = cmsUrl(api, ts)

    @JvmStatic
    fun ccmsUrl(api: String, ts: Any?): String = helper.buildSignedUrl("ccms.", api, ts.toString())

    @JvmStatic
    fun payUrl(api: String, ts: Any?): String = helper.buildSignedUrl("pay.", api, ts.toString())

    @JvmStatic
    fun datacenterUrl(api: String, ts: Any?): String = helper.buildSignedUrl("datacenter.", api, ts.toString())

    @JvmStatic
    fun grantLimitsUrl(api: String, ts: Any?): String = helper.buildSignedUrl("grant.", api, ts.toString())

    /** The list of free-use limits of the grant server. */
    @JvmStatic
    fun limitListUrl(ts: Any?): String = grantLimitsUrl("limit_list.php?", ts)

    /** Pronunciation audio [name] of language [lang] on the audio server. */
    @JvmStatic
    fun audioUrl(lang: String?, name: String): String {
        val base = helper.buildDomainUrl("audio.", env()) ?: ""
        return if (lang.isNullOrEmpty()) "${base}audio/$name" else "${base}audio/$lang/$name"
    }

    /** Picture [name] of the dictionary on the image server. */
    @JvmStatic
    fun imageUrl(name: String): String = (helper.buildDomainUrl("img.", env()) ?: "") + "image/" + name
}
