/*
 * Routes a tap on an exam phase row to the right screen. It reads the tapped entry from the
 * adapter's phases list and branches on passed, then finished, then neither. Passed phases open
 * WordExamV7Activity. Finished phases open either that activity or ExamResultShareNewActivity.
 * Phase 6 in both of those branches goes to ExamStartSplitActivity.reportPhaseClick instead. The
 * book id, the camp-list check and the review-mode flag are all read from the host activity's
 * viewModel at click time.
 */
package cn.telleto.android.digitize.module.exam.activity

import android.content.Intent
import android.view.View
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel
import cn.telleto.android.digitize.module.lesson.ui.ExamResultShareNewActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.AnalyticsKeys
import welderex.hub.ExamPhaseAdapter
import welderex.hub.ListAdapterHelper

/**
 * 自检阶段点击监听器
 *
 * 用于处理自检阶段的点击事件：
 * - 已通过的阶段：进入测试（第6阶段交由reportPhaseClick处理）
 * - 已完成但未通过：在营书单的第0、1阶段重新进入测试，第6阶段交由reportPhaseClick处理，其余查看结果
 * - 未解锁：显示提示信息
 */
class ExamPhaseClickListener(
    private val phaseState: ExamPhaseAdapter,
    private val activity: ExamStartSplitActivity
) : ListAdapterHelper.ItemClickListener {

    override fun onItemClick(position: Int, view: View) {
        // A tap does nothing when the adapter has no phase list yet or the entry at that position
        // is null.
        val phaseList = phaseState.phases ?: return
        val phaseInfo = phaseList[position] ?: return

        when {
            // passed is tested before finished, so a phase that is both passed and finished takes
            // this branch.
            phaseInfo.passed -> {
                if (phaseInfo.phase == 6) {
                    ExamStartSplitActivity.reportPhaseClick(activity, phaseInfo)
                } else {
                    if (phaseInfo.phase == 0) {
                        // The analytics event fires only for phase 0 on the passed branch; its key
                        // is built by appending the environment value.
                        AnalyticsKeys.instance.onEvent("app_81_" + WelderexAppEnvApi.ts)
                    }
                    val ts = Intent(activity, WordExamV7Activity::class.java)
                    // gid takes priority over the book id: when gid is null, the viewModel's
                    // bookId is sent as extra_book_id.
                    val examQuestionId = phaseInfo.gid ?: activity.viewModel.bookId
                    ts.putExtra("extra_book_id", examQuestionId)
                    ts.putExtra("exam_phase", phaseInfo.phase)
                    // Review mode mirrors viewModel.initialized at the moment of the click.
                    ts.putExtra(
                        "extra_is_review_mode",
                        activity.viewModel.initialized
                    )
                    activity.startActivity(ts)
                }
            }

            phaseInfo.finished -> {
                val inCampBookList = ExamIndexViewModel.isInCampBookList(activity.viewModel.bookId)

                // Camp-list books get a retake for phases 0 and 1 without the review-mode extra.
                // The return skips the phase-6 and result-screen handling below.
                if (inCampBookList &&
                    (phaseInfo.phase == 0 || phaseInfo.phase == 1)
                ) {
                    val ts = Intent(activity, WordExamV7Activity::class.java)
                    val examQuestionId = phaseInfo.gid ?: activity.viewModel.bookId
                    ts.putExtra("extra_book_id", examQuestionId)
                    ts.putExtra("exam_phase", phaseInfo.phase)
                    activity.startActivity(ts)
                    return
                }

                if (phaseInfo.phase == 6) {
                    ExamStartSplitActivity.reportPhaseClick(activity, phaseInfo)
                } else {
                    val ts = Intent(activity, ExamResultShareNewActivity::class.java)
                    val examQuestionId = phaseInfo.gid ?: activity.viewModel.bookId
                    ts.putExtra("extra_book_id", examQuestionId)
                    ts.putExtra("exam_phase", phaseInfo.phase)
                    ts.putExtra(
                        "extra_is_review_mode",
                        activity.viewModel.initialized
                    )
                    activity.startActivity(ts)
                }
            }

            else -> {
                // A phase that is neither passed nor finished is treated as locked and only shows
                // a toast.
                activity.showToast(activity.getString(R.string.exam_lock_toast))
            }
        }
    }
}
