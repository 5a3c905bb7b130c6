// The app's response helper (class missing from the tree): the members its callers use, handing on to AppDataManager.
package cn.telleto.android.digitize.repo.network

import cn.telleto.android.digitize.pojo.WordExtraInfo
import org.json.JSONArray
import org.json.JSONObject
import welderex.hub.AppDataManager

/** Fills the word/lesson page templates with their runtime data and takes the server's clock. */
class ResponseHelper {
    companion object {

        /** Takes the server's clock from a response as the app's time. */
        @JvmStatic
        fun calibrateServerTime(servertime: String?) = AppDataManager.applyServerTime(servertime)

        @JvmStatic
        fun syncServerTime(servertime: String?) = AppDataManager.applyServerTime(servertime)

        @JvmStatic
        fun setServerTime(servertime: String?) = AppDataManager.applyServerTime(servertime)

        /** A chaju/statistic page with the user's settings and user group (renqun) filled in. */
        @JvmStatic
        fun initWordPageRenqunHtml(htmlBytes: ByteArray, uwid: String): String =
            AppDataManager.buildWordHtmlWithUser(htmlBytes, uwid)

        /** A fulu/bianxi page with its query, videos and flags filled in. */
        @JvmStatic
        fun initWordPageHtmlDataFuluAndBianxi2(
            htmlBytes: ByteArray?,
            uwid: String?,
            video: JSONArray?,
            aimWord: String?,
            hasChaju: Int?,
            hasStatistic: Int?
        ): String? = AppDataManager.buildFuluBianxiHtml(htmlBytes, uwid, video, aimWord, hasChaju, hasStatistic)

        /** The word page decoded from cdata's base64 htmlData, with the word's settings filled in. */
        @JvmStatic
        fun initWordPageHtmlDataBase642(cdata: JSONObject, extra: WordExtraInfo?, allVideo: JSONArray?): String? =
            AppDataManager.buildWordPageHtml(cdata, extra, allVideo, null)

        /** A reader page with the current book id filled in. */
        @JvmStatic
        fun injectCurrentIdIntoHtml(id: String?, htmlBytes: ByteArray?): String? =
            AppDataManager.buildLessonHtmlWithId(id, htmlBytes)
    }
}
