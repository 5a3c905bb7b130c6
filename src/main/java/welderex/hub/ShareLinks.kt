// The app's ShareLinks: Share links on the app's link server (for the QR codes of share cards) and the deep links of the app's own scheme, hd<name>://<route>?<params>.
package welderex.hub

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.pm.PackageManager

object ShareLinks {
    private const val SHARE_PATH = "share.php?"

    private fun linkBase(): String {
        val env by SharedPrefDelegate("0009", "")
        return ApiUrls.ApiRequestHelper.buildDomainUrl("link.", env) ?: ""
    }

    private fun query(vararg params: Pair<String, Any?>): String =
        params.filter { it.second != null && it.second.toString().isNotEmpty() }
            .joinToString("&") { "${it.first}=${Uri.encode(it.second.toString())}" }

    /**
     * A share link for [key] through [channel]. A [key] that is already a web address keeps its
     * address and gains the channel parameter.
     */
    @JvmStatic
    fun buildShareUrl(key: Any?, channel: Any?): String {
        val text = key?.toString().orEmpty()
        if (text.startsWith("http://") || text.startsWith("https://")) {
            val sep = if (text.contains('?')) "&" else "?"
            return if (channel == null) text else text + sep + query("chn" to channel)
        }
        return linkBase() + SHARE_PATH + query("id" to key, "chn" to channel)
    }

    /** A share link for a content [id] shared to [platform] as [shareType], stamped with [ts]. */
    @JvmStatic
    fun buildShareUrl(id: Any?, platform: Any?, shareType: Any?, ts: Long): String =
        linkBase() + SHARE_PATH + query("id" to id, "chn" to platform, "type" to shareType, "ts" to ts)

    @JvmStatic
    fun getShareLink(key: Any?, channel: Any?): String = buildShareUrl(key, channel)

    /** A share link for a whole page of type [pageType] from [source]. */
    @JvmStatic
    fun buildShareUrlForPage(pageType: Any?, source: Any?): String =
        linkBase() + SHARE_PATH + query("page" to pageType, "src" to source)

    /**
     * The intent for a deep link with the scheme prefix removed ("<route>?k=v&..."): the app's
     * action "action.dict.<route>", each query parameter as a string extra. Null when the route is
     * empty or no screen of this app answers it.
     */
    @JvmStatic
    fun resolveSchemeIntent(context: Context, schemeUrl: String): Intent? {
        val uri = Uri.parse("scheme://" + schemeUrl.trim().trimStart('/'))
        val route = uri.host?.takeIf { it.isNotEmpty() } ?: return null
        val intent = Intent("action.dict.$route").setPackage(context.packageName)
        for (name in uri.queryParameterNames) {
            intent.putExtra(name, uri.getQueryParameter(name))
        }
        val found = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return if (found.isEmpty()) null else intent
    }
}
