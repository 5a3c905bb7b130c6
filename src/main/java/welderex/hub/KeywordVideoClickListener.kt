package welderex.hub

import android.content.Intent
import android.net.Uri
import cn.telleto.android.digitize.module.home.ui.CourseKeywordLearningFragment
import cn.telleto.android.digitize.pojo.CourseKeywordLearningInfo

/** Plays the video of a course keyword with the system's video viewer; a keyword without a video does nothing. */
class KeywordVideoClickListener(private val fragment: CourseKeywordLearningFragment) : (CourseKeywordLearningInfo) -> Unit {
    override fun invoke(info: CourseKeywordLearningInfo) {
        val video = info.video
        if (video.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(video), "video/*")
        if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
            fragment.startActivity(intent)
        }
    }
}
