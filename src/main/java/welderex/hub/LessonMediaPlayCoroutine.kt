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
        // The loading prompt stays up across the suspend call to play, and hideLoading runs once
        // play returns.
        activity.showLoading(R.string.prompt_loading, true)
        // A missing or foreign extra is passed on as null
        (bootIntent.getSerializableExtra("key_lesson_info") as? LessonChapterInfo.BaseInfo).let {
            // updatePlayState is read once, when this call is made.
            activity.viewModel.play(it, updatePlayState, MediaPlayMode.MEDIA_PLAY_MODE_BACKGROUND)
        }
        activity.hideLoading()
    }
}
