/*
 * Click handler for StudyReviewFragmentSplit with four actions chosen by kind: 0 opens exam quiz
 * settings, 1 edits the review plan, 2 starts an exam and any other value starts a review-mode
 * exam. For kinds 2 and above, a book that CheckInReviewPlanner lists opens ExamStartSplitActivity
 * directly, with extra_is_review_mode set to false or true. Otherwise data loads on the main
 * dispatcher, or a network error dialog appears when offline.
 */
package cn.telleto.android.digitize.module.lesson.ui

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.exam.activity.ExamStartSplitActivity
import cn.telleto.android.digitize.module.exam.popup.ExamQuizSettingDialog
import cn.telleto.android.digitize.module.memorize.ui.BookPlanEditDialog
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.repo.RepoRequestHelper
import com.welderex.framework.api.WelderexAppRequestApi
import welderex.hub.ApplicationHolder
import welderex.hub.CheckInReviewPlanner
import welderex.hub.DateHelper
import welderex.hub.DialogHolder
import welderex.hub.IntPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplitReviewClickListener(
    val target: StudyReviewFragmentSplit,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {

        if (kind == 0) {
            // The preference is keyed per book, so book 12 reads exam_latest_time12. Its default
            // of 0 is treated as no stored time.
            val latestExamTime: Long by IntPreference("exam_latest_time" + target.bookId, 0L)
            // Settings are locked only when the stored time falls on today's date, and a time from
            // any earlier day opens the dialog.
            if (latestExamTime != 0L &&
                DateHelper.dayOf(latestExamTime) == DateHelper.today()
            ) {
                target.showToast(target.getString(R.string.exam_setting_lock))
                return
            } else {
                ExamQuizSettingDialog().apply {
                    arguments = bundleOf(Pair("extra_book_id", target.bookId))
                    show(
                        target.childFragmentManager,
                        "ExamQuizSettingDialog" + target.bookId
                    )
                    // The callback is assigned after show() and refreshes the fragment's exam
                    // setting when the dialog is dismissed.
                    dismissCallback = {
                        target.refreshExamSetting()
                    }
                }
            }
        } else if (kind == 1) {
            val unitInfo: StudyBookEntity? = DBStudyBookApi.getStudyBook(null, target.bookId)
            // If the book is missing, its review plan is deleted and the page closes instead of
            // opening an editor.
            if (unitInfo == null) {
                ReviewLearningDb.deleteReviewPlan2(target.bookId)
                target.closePage()
                return
            }

            val type = unitInfo?.bookType

            // Type 3 books use BookPlanEditDialog with the list size (0 when the list is null),
            // dtype as text and wordCount, and any result reloads the plan. Other types open
            // reviewPlanEditWindow on the empty-content layout with the current plan category,
            // which may be null.
            if (type == 3) {
                BookPlanEditDialog(
                    unitInfo!!.list?.size ?: 0,
                    unitInfo.let { it.dtype.toString() },
                    unitInfo.let { it.wordCount }
                ).apply {
                    onResultCallback = { _, _ ->
                        target.reloadReviewPlan()
                    }
                }.show(target.childFragmentManager, target.pageTag + "create")
            } else {
                target.reviewPlanEditWindow.show(
                    target.requireView().findViewById<LinearLayout>(R.id.ll_review_empty_content),
                    target.indexViewModel.phasesLiveData.value?.reviewPlanCategory, true
                )

            }
        } else if (kind == 2) {
            // A disabled button does nothing. For an enabled one, the exam start is reported in
            // the view-model scope before a route is chosen.
            if (v.isEnabled) {
                RepoRequestHelper.request(target.indexViewModel.viewModelScope) {
                    target.indexViewModel.reportExamStart()
                }
                if (CheckInReviewPlanner.isIndexInReviewList(target.bookId)) {
                    val intent = Intent(target.context, ExamStartSplitActivity::class.java).apply {
                        putExtra("extra_book_id", target.bookId)
                        putExtra("extra_is_review_mode", false)
                    }
                    target.startActivity(intent)
                } else {
                    if (!WelderexAppRequestApi.isNetworkAvailable(ApplicationHolder.getContext()))
                        DialogHolder.dialog.showNetworkError(target.context)
                    else {
                        target.showLoading(target.getString(R.string.loading), false)
                        target.launch(Dispatchers.Main) {
                            target.loadReviewData()
                        }
                    }
                }
            }
        } else {
            // This uses the same routing as kind 2 but skips the enabled check and the report,
            // opens in review mode and loads through loadReviewExam.
            if (CheckInReviewPlanner.isIndexInReviewList(target.bookId)) {
                val intent = Intent(target.context, ExamStartSplitActivity::class.java).apply {
                    putExtra("extra_book_id", target.bookId)
                    putExtra("extra_is_review_mode", true)
                }
                target.startActivity(intent)
            } else {
                if (!WelderexAppRequestApi.isNetworkAvailable(ApplicationHolder.getContext()))
                    DialogHolder.dialog.showNetworkError(target.context)
                else {
                    target.showLoading(target.getString(R.string.loading), false)
                    target.launch(Dispatchers.Main) {
                        target.loadReviewExam()
                    }
                }
            }
        }
    }
}
