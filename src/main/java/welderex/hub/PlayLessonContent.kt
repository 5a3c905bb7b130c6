// The app's lesson-video play step: plays one microlesson content from the video player page.
package welderex.hub

import cn.telleto.android.digitize.module.home.ui.VideoPlayerActivity1
import cn.telleto.android.digitize.pojo.VideoMicrolessonContentInfo
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

/**
 * Plays [item] (lesson [lessonId] of module [moduleCode]) through the app's lesson video page
 * (LessonHub.playVideo), with the membership grant the player checked; nothing plays when the
 * item has no video id.
 */
fun playLessonContent(
    moduleCode: String?,
    lessonId: String?,
    activity: VideoPlayerActivity1,
    item: VideoMicrolessonContentInfo
) {
    val mediaId = item.videoid
    if (mediaId.isNullOrEmpty()) {
        WelderexLogApi.nLog("playLessonContent() dtype=$moduleCode id=$lessonId has no video id")
        return
    }
    LessonHub.playVideo(
        activity,
        moduleCode,
        WelderexAppEnvApi.getAppMembershipGrant(),
        mediaId,
        lessonId,
        item.img,
        item.title,
        item.def
    )
}
