/*
 * Turns a lesson's quiz groups into the activity's quiz adapter list. It then builds a header from
 * one group's pictures, audio, title and article, and adds a footer button when at least one
 * question is answerable. When answers is non-null, load applies the stored answers to the
 * questions and opens them in result mode. The footer button toggles between submit and restart,
 * judged by its own text: submit sets mode 2 and sends the answers, while restart clears the
 * answers and sets mode 1. Questions are shared mutable objects, so every change is followed by
 * notifyDataSetChanged.
 */
package welderex.hub

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.lib.lesson.databinding.LayoutLessonQuizTopGlobalBinding
import com.welderex.lib.lesson.databinding.LayoutQuizSubmitBinding
import com.welderex.lib.lesson.pojo.LessonChapterInfo.BaseInfo
import com.welderex.lib.lesson.pojo.LessonChapterInfo.QuizData
import com.welderex.lib.lesson.pojo.LessonChapterInfo.QuizQuestion
import com.welderex.lib.lesson.repo.media.LessonQuizActivity
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 习题列表加载器：解析试题数据并填充列表，构建列表头和列表脚。
 */
@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
internal class QuizLoader(
    private val activity: LessonQuizActivity,
    private val answers: Map<String, String>?,
    private val quizData: List<QuizData>,
    private val baseInfo: BaseInfo,
) {
    /**
     * 加载试题列表
     */
    suspend fun load() {
        val allQuizzes = mutableListOf<QuizQuestion>()
        var topQuizData: QuizData? = null
        // Only question parsing and logging run on IO; the adapter and views are touched after
        // this block returns to load's calling dispatcher.
        withContext(Dispatchers.IO) {
            for (d in quizData) {
                // This is assigned before the empty check, so the header comes from the last group
                // even when that group has no questions.
                topQuizData = d
                if (d.datas.orEmpty().isEmpty()) continue
                for (q in d.datas!!) {
                    // With stored answers, each question that has an id takes its saved answer, or
                    // null if the map lacks that id, and opens in mode 2, the same mode set on
                    // submit.
                    if (answers != null && q.id != null) {
                        q.myAnswer = answers[q.id]
                        q.mode = 2
                    }
                    allQuizzes.add(q)
                }
            }
            WelderexLogApi.nLog("${activity.logTag} parseIntent size=${allQuizzes.size} " + "title=${baseInfo.title} id=${baseInfo.id}")
        }
        activity.quizAdapter.setNewData(allQuizzes)
        // 以最后一组试题数据构建列表头
        topQuizData?.let { data ->
            val header = LayoutLessonQuizTopGlobalBinding.inflate(LayoutInflater.from(activity))
            activity.headerBinding = header
            ViewVisibilityHelper.setVisible(header.llTopPictureContent, !data.piclist.isNullOrEmpty())
            PictureListHelper.addPictures(header.llTopPictureContent, activity, data.piclist, 260f)//显示图片
            ViewVisibilityHelper.setVisible(header.includeTopAudio.root, !data.audio_id.isNullOrEmpty())
            // Slider listeners are wired to the shared audioPlayer before playback starts;
            // audio_id is passed as both of the first two string arguments.
            if (data.audio_id.isNullOrEmpty().not()) {//音频
                activity.audioPlayer.apply {
                    header.includeTopAudio.slider.setLabelFormatter(AudioLabelFormatter(this))
                    header.includeTopAudio.slider.addOnSliderTouchListener(SliderTouchTracker(this))//拖动监听
                    header.includeTopAudio.slider.addOnChangeListener(AudioProgressChangeListener(this, header.includeTopAudio))//修改监听
                    activity.audioPlayer.playAliyunSound2(activity, data.audio_id!!, data.audio_id!!, null, header.includeTopAudio)//播放
                }
                ViewVisibilityHelper.setThrottledClickListener(header.includeTopAudio.root, 300L, QuizAudioClick(activity, data, header))
            }
            ViewVisibilityHelper.setVisible(header.tvCategoryName, !data.title.isNullOrEmpty())
            // Typeface and text are set even when the view is hidden, so an empty title only
            // yields an invisible view.
            header.tvCategoryName.typeface = activity.contentTypeface.value
            header.tvCategoryName.text = WelderexAppStringApi.text2Html(data.title)
            //article
            ViewVisibilityHelper.setVisible(header.tvArticle, !data.article.isNullOrEmpty())
            header.tvArticle.typeface = activity.contentTypeface.value
            header.tvArticle.text = WelderexAppStringApi.text2Html(data.article)
            activity.quizAdapter.addHeaderView(header.root)
        }
        if (allQuizzes.isNotEmpty()) {
            // The footer is built only if at least one question has emptyAnswer not equal to true;
            // e.g. three questions all with emptyAnswer true give rt.size 3 == 3, so no submit
            // button appears.
            val rt = allQuizzes.filter { it.emptyAnswer == true }
            if (rt.size != allQuizzes.size) {
                val bottom = LayoutQuizSubmitBinding.inflate(LayoutInflater.from(activity))
                // Opened with saved answers, the button starts in the restart state to match
                // questions already in mode 2.
                if (answers != null) {
                    bottom.btnSubmit.setText(R.string.restart_quiz)
                    bottom.btnSubmit.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.lesson_quiz_submit_restart)
                }
                activity.quizAdapter.addFooterView(bottom.root)
                ViewVisibilityHelper.setThrottledClickListener(bottom.btnSubmit, 300L) {
                    // The button's state lives only in its text: anything other than the submit
                    // string counts as restart, so each setText below must stay paired with its
                    // branch.
                    if (bottom.btnSubmit.text == activity.getString(R.string.submit)) {
                        val quizzes = activity.quizAdapter.data
                        if (quizzes.isNullOrEmpty()) {
                            // 没有试题时不提交
                            return@setThrottledClickListener
                        }
                        val results = mutableMapOf<String, String>()
                        quizzes.forEach { q ->
                            if (q.id != null) {
                                q.mode = 2//结果模式
                                // Questions without an id are neither switched nor sent; a missing
                                // answer is sent as "[]" for type 4 and as an empty string
                                // otherwise.
                                results[q.id!!] = q.myAnswer ?: if (q.type == 4) "[]" else ""
                            }
                        }
                        activity.quizAdapter.notifyDataSetChanged()//更新页面
                        bottom.btnSubmit.setText(R.string.restart_quiz)
                        bottom.btnSubmit.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.lesson_quiz_submit_restart)
                        // Submission runs in the activity's lifecycleScope on IO after the UI has
                        // already switched, so the screen does not wait for the result.
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            submitQuizAnswers(activity, results)
                        }
                    } else {
                        val quizzes = activity.quizAdapter.data
                        quizzes.forEach { q ->
                            if (q.id != null) {
                                q.mode = 1//进入作答模式，清空答案
                                // Reset writes the same empty values that submission substitutes
                                // for missing answers.
                                q.myAnswer = if (q.type == 4) "[]" else ""
                            }
                        }
                        activity.quizAdapter.notifyDataSetChanged()//更新页面
                        bottom.btnSubmit.setText(R.string.submit)
                        bottom.btnSubmit.backgroundTintList = ContextCompat.getColorStateList(activity, R.color.lesson_quiz_submit)
                    }
                }
            }
        }
    }
}
