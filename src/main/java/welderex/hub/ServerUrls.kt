// The app's ServerUrls: URLs of the app's servers (cms., ccms., pay., datacenter., grant., audio., img., about.), reached as ServerUrls.x, ServerUrls.UrlBuilder.x or ServerUrls.instance.x; built by ResourceUrls.
package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi
import org.json.JSONObject

object ServerUrls {
    @JvmStatic
    val instance: ServerUrls get() = this

    @JvmStatic
    val urlBuilder: UrlBuilder get() = UrlBuilder

    /** The privacy page of the about. server. */
    @JvmStatic
    val aboutUrl: String
        get() = ApiUrls.ApiRequestHelper.buildAboutUrl(WelderexAppEnvApi.atypeId, "privacy?", null)

    @JvmStatic
    fun addCommonParams(json: JSONObject) = ResourceUrls.addCommonParams(json)

    @JvmStatic
    fun cmsAddCommonParams(json: JSONObject) = ResourceUrls.addCommonParams(json)

    @JvmStatic
    fun buildCmsUrl(api: String, ts: Any?): String = ResourceUrls.cmsUrl(api, ts)

    @JvmStatic
    fun cmsUrl(api: String, ts: Any?): String = ResourceUrls.cmsUrl(api, ts)

    @JvmStatic
    fun buildCcmsUrl(api: String, ts: Any?): String = ResourceUrls.ccmsUrl(api, ts)

    @JvmStatic
    fun buildPayUrl(api: String, ts: Any?): String = ResourceUrls.payUrl(api, ts)

    @JvmStatic
    fun buildDatacenterUrl(api: String, ts: Any?): String = ResourceUrls.datacenterUrl(api, ts)

    /** The free-use limits list of the grant server. */
    @JvmStatic
    fun buildGrantLimitsUrl(ts: Any?): String = ResourceUrls.limitListUrl(ts)

    @JvmStatic
    fun buildImageUrl(name: String): String = ResourceUrls.imageUrl(name)

    fun getImageUrl(name: String): String = ResourceUrls.imageUrl(name)

    /** Audio [name] under [dir] (a language or a path) on the audio server. */
    @JvmStatic
    fun buildAudioUrl(dir: String?, name: String): String = ResourceUrls.audioUrl(dir, name)

    object UrlBuilder {
        @JvmStatic
        fun addCommonParams(json: JSONObject) = ResourceUrls.addCommonParams(json)

        @JvmStatic
        fun buildCmsUrl(api: String, ts: Any?): String = ResourceUrls.cmsUrl(api, ts)

        @JvmStatic
        fun buildCcmsUrl(api: String, ts: Any?): String = ResourceUrls.ccmsUrl(api, ts)

        @JvmStatic
        fun buildAudioUrl(dir: String?, name: String): String = ResourceUrls.audioUrl(dir, name)

        @JvmStatic
        fun buildImageUrl(name: String): String = ResourceUrls.imageUrl(name)
    }
}
