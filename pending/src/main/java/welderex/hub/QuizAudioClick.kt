/*
 * Click handler that asks the quiz activity's view model to play the quiz item's audio. It passes
 * the audio id in both id slots and the binding's audio icon view; the clicked view is not used.
 */
package welderex.hub

import android.view.View
import com.welderex.lib.lesson.databinding.LayoutLessonQuizTopGlobalBinding
import com.welderex.lib.lesson.pojo.LessonChapterInfo
import com.welderex.lib.lesson.repo.media.LessonQuizActivity

class QuizAudioClick(
    private val activity: LessonQuizActivity,
    private val quizData: LessonChapterInfo.QuizData,
    private val binding: LayoutLessonQuizTopGlobalBinding
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The audio_id!! calls throw a NullPointerException if the quiz item has no audio id.
        activity.getQuizViewModel()
            .playAliyunSound2(activity, quizData.audio_id!!, quizData.audio_id!!, null, binding.ivAudio)
    }

}
