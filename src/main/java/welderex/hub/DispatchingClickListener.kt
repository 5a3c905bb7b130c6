/*
 * Maps a click to one of several screen actions, chosen by caseIndex, on a target whose type must
 * match that index. The main branch, for the exam result screen, works out the next book and exam
 * phase. For phase 6 on listed books, it may play a check-in video instead of starting the next
 * exam. Either way, it closes the result screen.
 */
package welderex.hub

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import cn.telleto.android.digitize.module.common.dictation.dialog.DictationStartTypeDialog
import cn.telleto.android.digitize.module.dictation.dialog.DialogDictationSetting
import cn.telleto.android.digitize.module.exam.activity.WordExamV7Activity
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareNewActivity
import cn.telleto.android.digitize.module.memorize.ui.SchoolBookWordsFragment
import cn.telleto.android.digitize.module.sceneimage.ui.AppendixWebActivity
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLearningApi
import com.welderex.framework.repo.operation.widget.AppPromotionPageActivity
import com.welderex.lib.ocr.OcrTextCompareActivity
import com.welderex.lib.ocr.VoiceTranslationActivity
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.log.api.WelderexLogApi
import com.welderex.policy.api.WelderexUserPolicyApi
import com.welderex.policy.ui.ContactUsDialog

internal class DispatchingClickListener(private val target: Any, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A caseIndex paired with a target of another type throws ClassCastException on the cast.
        when (caseIndex) {
            0 -> with(target as DictationStartTypeDialog) {
                // The callback gets the selected mode before the dialog dismisses.
                onTypeSelected?.invoke(selectMode.get())
                dismiss()
            }
            1 -> with(target as DialogDictationSetting) {
                // The dialog's own confirm: each setting is written only when its field is
                // non-null, so an untouched field keeps its stored value; then it closes.
                getBinding().tvSure.callOnClick()
            }
            2 -> with(target as ExamResultShareNewActivity) {
                var currentBookId = bookId
                var nextExamPhase: Int? = null //下一个考试节点
                val instance = ExamIndexViewModel.CheckinCampHelper
                // A camp book at phase 0 moves to phase 1 of the next numeric book id, for example
                // "12" becomes "13". A non-numeric id becomes "1".
                if (instance.isInCampBookList(bookId) && examPhase == 0) {
                    nextExamPhase = 1
                    currentBookId = ((bookId.toIntOrNull() ?: 0) + 1).toString()
                } else if (isReviewMode){
                    if (examPhase == 2) {
                        nextExamPhase = 4
                    } else {
                        nextExamPhase = examPhase
                    }
                }else {
                    // Takes the entry after the current phase in the book's quiz list, with a null
                    // phase looked up as 1. For example, with [1, 2, 6], phase 2 gives 6. When no
                    // entry follows, examPhase is kept.
                    val quizSetting = ReviewLearningDb.getExamQuizSetting2(bookId).toMutableList()
                    val index = quizSetting.indexOf(examPhase ?: 1)
                    nextExamPhase = quizSetting.getOrNull(index + 1)?:examPhase
                }

                WelderexLogApi.uLog("[bdc] bookId=$bookId currentBookId=$currentBookId examPhase=$examPhase nextExamPhase=$nextExamPhase")

                // The video path applies only at phase 6 and only for books in
                // ReviewSettings.listCodes. Every miss leaves ret null and falls through to the
                // exam launch.
                if (nextExamPhase == 6) {
                    val reviewVm = reviewViewModel
                    var ret = if (currentBookId in ReviewSettings.listCodes) {
                        // 获取学习打卡天数和今日是否已打卡
                        val startTs = 1767196861L
                        val now = WelderexAppEnvApi.servertime / 1000
                        val days = WelderexAppLearningApi.getLearningCheckInDays(startTs, now)
                        val isTodayChecked = WelderexAppLearningApi.isTodayCheckIn()

                        val allDaysList = arrayOf(1, 4, 7, 10, 13, 16, 19)
                        // 计算当前第几天
                        val currentDay =
                            if (isTodayChecked) days else days + 1

                        val currPn = allDaysList.indexOf(currentDay)
                        if (currPn >= 0) {
                            // A null list, or one shorter than the day's index, yields no video.
                            val kcxxspVidList = ResourceListLoader.instance.loadIdList("kcxxsp", ".index", "8221", 8)
                            if (kcxxspVidList == null || currPn >= kcxxspVidList.size) null else {
                                val pt =
                                    (reviewVm.dictLazy.value)?.searchByKeyText(kcxxspVidList[currPn])

                                val videoInfo = pt?.toJsonObject()
                                WelderexLogApi.debug(
                                    ReviewViewModel.tag,
                                    "uwid=${kcxxspVidList[currPn]} videoInfo=$videoInfo"
                                )
                                // Pairs the word id with the videoid field from the dictionary
                                // entry. The videoid is null when no entry is found.
                                Pair(
                                    kcxxspVidList[currPn],
                                    videoInfo?.optString("videoid")

                                )
                            }

                        } else null
                    } else null

                    val wuid = ret?.first
                    val vid = ret?.second
                    val mod = ModuleInfoRepository.ModuleInfoDb.loadModuleIntroInfo("5031", null)
                    // Only a non-empty video id records learning, plays the video and closes. The
                    // return skips the exam launch below.
                    if (vid != null && vid.isNotEmpty()) {
                        WelderexAppLearningApi.addLearningRecord(
                            currentBookId,
                            "3",
                            wuid ?: vid,
                        )
                        LessonHub.helper.playVideo(
                            currentActivity, mod?.dtype,mod?.grant, vid, mod?.id, mod?.cover, mod?.title, mod?.subtitle
                        )

                        closeActivity()
                        return@with
                    }
                }
                // The exam activity gets the book id and phase worked out above. The phase may be
                // null.
                val intent = Intent(this, WordExamV7Activity::class.java)
                intent.putExtra("extra_book_id", currentBookId)
                intent.putExtra("exam_phase", nextExamPhase)
                intent.putExtra("extra_is_review_mode", isReviewMode)
                startActivity(intent)
                closeActivity()
            }
            3 -> NavHostFragment.findNavController(target as SchoolBookWordsFragment).navigateUp()
            4 -> with(target as AppendixWebActivity) {
                // Steps back through web history first and finishes only when none is left.
                if (webView?.canGoBack() == true) {
                    webView!!.goBack()
                } else {
                    finish()
                }
            }
            5 -> with(target as AppPromotionPageActivity) {
                finish()
            }
            6 -> (target as OcrTextCompareActivity).finish()
            // Hides the guide and sets cameraBtnGuide before it opens photo translation.
            7 -> with(target as VoiceTranslationActivity) {
                mDataBinding.llGuide.visibility = View.GONE
                cameraBtnGuide = true
                WelderexOcrPpModule.openPhotoHmsTranslation(this)
            }
            else -> with(target as ContactUsDialog) {
                if(activity!=null){
                    WelderexUserPolicyApi.showContactCustomerServiceDialog(activity)
                    dismiss()
                }
            }
        }
    }
}
