package welderex.hub

import android.content.Intent
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.lib.lesson.repo.media.LessonMediaPlayActivity

object LessonMediaPlayCoroutine {
    suspend fun run(
        activity: LessonMediaPlayActivity,
        bootIntent: Intent,
        updatePlayState: Boolean
    ) {
        // A missing or foreign extra is passed on as null
        val info = bootIntent.getSerializableExtra("key_lesson_info") as? LessonChapterInfo.BaseInfo
        // The media the client holds from an earlier play list gets the same free check as a first play.
        if (PlayBackgroundMedia.authLimited(activity.viewModel, info?.id, bootIntent.getBooleanExtra("extra_key_media_is_free", true),
                bootIntent.getStringArrayListExtra("extra_key_media_free_list"))) return
        // The loading prompt stays up across the suspend call to play, and hideLoading runs once
        // play returns.
        activity.showLoading(R.string.prompt_loading, true)
        info.let {
            // updatePlayState is read once, when this call is made.
            activity.viewModel.play(it, updatePlayState, MediaPlayMode.MEDIA_PLAY_MODE_BACKGROUND)
        }
        activity.hideLoading()
    }
}
