/*
 * Handles the three buttons of the exam result share screen. The action is fixed by clickType at
 * construction: 0 closes the screen, 1 starts the next step of study, and any other value opens
 * the share bottom sheet. For type 1, the handler first picks the book and the next exam phase
 * from the activity's bookId, examPhase and reviewMode. Only when that phase is 6 does it look for
 * a video tied to the check-in streak; a video opens a media detail page. Every other path opens
 * WordExamV7Activity, and both outcomes finish the activity through finishAfterLaunch.
 */
package welderex.hub

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.module.exam.activity.WordExamV7Activity
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareNewActivity
import cn.telleto.android.digitize.module.lesson.vm.ExamResultShareViewModel
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import cn.telleto.android.digitize.repo.dict.DictRepository
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLearningApi
import com.welderex.lib.lesson.api.LessonOpenHelper
import com.welderex.log.api.WelderexLogApi

/**
 * The activity is read on each click, so the handler always sees its current bookId, examPhase and
 * reviewMode.
 */
class ExamResultClickListener(val activity: ExamResultShareNewActivity,val clickType:Int) : View.OnClickListener{
    override fun onClick(view: View?) {
        when(clickType)
        {
            0 ->
            {
                // Finishes the activity and plays any return transition it has set.
                activity.supportFinishAfterTransition()
            }
            1 ->
            {
                val nextExamPhase: Int?

                // 查看下一阶段
                var currentBookId = activity.bookId
                val examPhase = activity.examPhase

                //复习列表中的词且当前阶段为 0 时，推荐下一个词书的第一阶段
                if (CheckInReviewPlanner.isIndexInReviewList(activity.bookId) && examPhase == 0) {
                    // The book id is treated as a number and advanced by one; a non-numeric id
                    // counts as 0. For example, "12" becomes "13" and "abc" becomes "1". Only this
                    // branch changes currentBookId.
                    currentBookId = ((activity.bookId.toIntOrNull() ?: 0) + 1).toString()
                    nextExamPhase = 1
                } else if (activity.reviewMode) {
                    //复习模式下，阶段 2 之后进入阶段 4，其余保持当前阶段
                    nextExamPhase = if (examPhase == 2) 4 else examPhase
                } else {
                    //根据设置，各阶段状态决定下一阶段
                    //得到当前考试设置好的阶段列表，然后找到对应index的下一个阶段
                    val quizSet = ReviewLearningDb.getExamQuizSetting2(activity.bookId).toMutableList()
                    // A null phase is looked up as 1. With quizSet [1, 2, 6]: phase 2 gives index
                    // 1, so the next phase is 6. Phase 6 is last, so getOrNull finds nothing and
                    // the phase stays 6. A phase not in the list gives index -1, so the first
                    // entry is picked. An empty list keeps examPhase.
                    val index = quizSet.indexOf(examPhase ?: 1)
                    nextExamPhase = quizSet.getOrNull(index + 1) ?: examPhase
                }
                WelderexLogApi.uLog("[bdc] bookId=${activity.bookId} currentBookId=$currentBookId examPhase=$examPhase nextExamPhase=$nextExamPhase")
                // Only phase 6 can divert to a video; all other phases go straight to the exam
                // page.
                val charmingBerry = nextExamPhase == 6
                if (charmingBerry) {
                    val viewModel = activity.viewModel
                    //读取本环节是否有分配视频区间, 分配了就播放，没有分配就走默写流程图
                    val pair = if (ReviewSettings.listCodes.contains(currentBookId)) {
                        //将连续签到天数与视频节点匹配
                        val learningCheckInDays: Int = WelderexAppLearningApi.getLearningCheckInDays(1782194833L, WelderexAppEnvApi.servertime / 1000) + (if (WelderexAppLearningApi.isTodayCheckIn()) 0 else 1)
                        // Maps streak days 1, 4, ..., 19 to indexes 0 to 6; any other count gives
                        // -1, and no video is looked up.
                        val videoPointIndex = arrayOf(1, 4, 7, 10, 13, 16, 19).indexOf(learningCheckInDays)
                        if (videoPointIndex >= 0) {
                            //查询子标签下对应连续签到次数的视频信息
                            DictRepository.readIndexForType(index = 4, id = "kcxxsp", type = "8221")?.let { uwidList ->
                                if (videoPointIndex < uwidList.size) {
                                    // This is null when trainLexicon has no value or no entry for
                                    // the uwid; videoId is then null and control falls through to
                                    // the exam page.
                                    val kcxxsp = viewModel.trainLexicon.value?.findByKey(uwidList[videoPointIndex])?.toJsonObject()
                                    WelderexLogApi.debug(ExamResultShareViewModel.TAG, "uwid=${uwidList[videoPointIndex]} videoInfo=$kcxxsp")
                                    uwidList[videoPointIndex] to kcxxsp?.optString("videoid")
                                } else null
                            }
                        } else null
                    } else null
                    val videoUwid = pair?.first
                    val videoId = pair?.second
                    val moduleInfo = "5031".getModuleInfo(null)
                    // A null or empty videoId leaves this branch empty, so control continues to
                    // the exam intent below with nextExamPhase 6.
                    if (videoId.isNullOrEmpty()) {
                        //视频为空，直接跳入默写考试
                    } else {
                        //有视频，就跳入卡片详情流程
                        WelderexAppLearningApi.addLearningRecord(currentBookId, "3", videoUwid?:videoId)
                        LessonOpenHelper.openDetailPageByMedia(activity.activityRef, moduleInfo?.dtype, moduleInfo?.grant, videoId, moduleInfo?.id, moduleInfo?.cover, moduleInfo?.title, moduleInfo?.subtitle)
                        activity.finishAfterLaunch()
                        // The return skips the exam intent, so only one screen is launched.
                        return
                    }
                }
                //跳向考试页
                val intent = Intent(activity, WordExamV7Activity::class.java)
                // The exam screen reads these three extras by key, so the key names must match
                // what it reads.
                intent.putExtra("extra_book_id", currentBookId)
                intent.putExtra("exam_phase", nextExamPhase)
                intent.putExtra("extra_is_review_mode", activity.reviewMode)
                activity.startActivity(intent)
                activity.finishAfterLaunch()
            }
            else ->
            {
                when (activity.pendingShare) {
                    null -> {
                        activity.shareBottomDialog.show()
                    }
                    else -> {
                        activity.shareBottomDialog.show()
                    }
                }
            }
        }
    }
}
