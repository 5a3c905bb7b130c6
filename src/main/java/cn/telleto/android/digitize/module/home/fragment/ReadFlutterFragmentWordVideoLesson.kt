/*
 * Replies to Flutter with a word's reading-dictionary entry, adding video micro-lessons when any
 * are found. Lessons from the level codes are gathered into one array. The dictionary key is built
 * from the gtype id. The entry's first body page gets a "video" field.
 */
package cn.telleto.android.digitize.module.home.fragment

import cn.telleto.android.digitize.repo.api.MicrolessonVideoRepository
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.HubUtils
import welderex.hub.ReviewSettings
import welderex.hub.isEmpty
import io.flutter.plugin.common.MethodChannel
import org.json.JSONArray
import org.json.JSONObject

/**
 * 回复单词视频微课
 */
internal fun ReadFlutterFragment.replyWordVideoLesson(uwid: String, result: MethodChannel.Result) {
    // 收集各级别下该单词的视频微课
    val videos = JSONArray()
    ReviewSettings.allLevelCodes.forEach { code ->
        val matchesLevel = code == "5031"
        val matchesGtype = WelderexAppEnvApi.getGtypeId() == 8221
        // When the gtype id is 8221, every level code is queried; otherwise only code 5031 is.
        if (matchesLevel || matchesGtype) {
            val data = MicrolessonVideoRepository().getLessonJsonArray(code, uwid)
            data?.map { jso ->
                videos.put(jso)
            }
        }
    }
    // The number is 8221 for that gtype and 8207 for every other, placed between the given prefix
    // and suffix.
    val bookKey = HubUtils.concatIntPair(
        value = if (WelderexAppEnvApi.getGtypeId() == 8221) {
            8221
        } else {
            8207
        },
        first = "wys_lwddgjyycd_",
        second = ".reading"
    )
    val originalTextJSON = WelderexAppLexiconApi.getADict(bookKey)?.findByUwid(uwid)
    if (!videos.isEmpty()) {
        WelderexLogApi.error(ReadFlutterFragment.TAG, "当前单词视频微课内容：$videos")
        val originalObj = originalTextJSON?.let {
            JSONObject(it)
        }
        val originalBody = originalObj?.optJSONArray("body")
        val originalPage = originalBody?.optJSONObject(0)
        originalPage?.put("video", videos)
        // The edited first page is removed and appended again, so with several pages it ends up
        // last in body.
        originalBody?.remove(0)
        originalBody?.put(originalPage)
        originalObj?.put("body", originalBody)
        result.success(originalObj.toString())
    } else {
        // With no lessons, the entry is returned as found, which may be null.
        result.success(originalTextJSON)
    }
}
