// The app's SchemeShareHelper: Share links and deep-link intents, reached as SchemeShareHelper.instance / SchemeShareHelper.x; the work is done by ShareLinks.
package welderex.hub

import android.content.Context
import android.content.Intent

class SchemeShareHelper private constructor() {

    /** The intent for a deep link without its scheme prefix, or null when nothing answers it. */
    fun getSchemeIntent(context: Context, scheme: String): Intent? = ShareLinks.resolveSchemeIntent(context, scheme)

    object SchemeRouter {
        @JvmStatic
        fun buildShareUrl(id: Any?, platform: Any?, shareType: Any?, ts: Long): String =
            ShareLinks.buildShareUrl(id, platform, shareType, ts)

        @JvmStatic
        fun buildShareUrlForPage(pageType: Any?, source: Any?): String = ShareLinks.buildShareUrlForPage(pageType, source)
    }

    companion object {
        @JvmStatic
        val instance: SchemeShareHelper by lazy { SchemeShareHelper() }

        @JvmStatic
        fun buildShareUrl(id: Any?, platform: Any?, shareType: Any?, ts: Long): String =
            ShareLinks.buildShareUrl(id, platform, shareType, ts)

        @JvmStatic
        fun buildShareUrlForPage(pageType: Any?, source: Any?): String = ShareLinks.buildShareUrlForPage(pageType, source)
    }
}
