// The app's lesson page builder: hands on to AppDataManager's lesson HTML builder.
package welderex.hub

import org.json.JSONObject

class LessonHtmlHelper {
    /** The lesson page with its '##BASEOPTENVPARAM##' placeholder replaced by [cdata]; null when either is missing. */
    fun buildLessonHtml(htmlBytes: ByteArray?, cdata: JSONObject?): String? = AppDataManager.buildLessonHtml(htmlBytes, cdata)

    companion object {
        @JvmStatic
        val instance: LessonHtmlHelper by lazy { LessonHtmlHelper() }
    }
}
