/*
 * One click listener class dispatches on an integer kind to six different actions. Each branch
 * casts target to the type that kind expects, so a mismatched pair throws ClassCastException only
 * when the view is clicked. Kinds 0 to 4 each have their own branch, and any other value is
 * treated as the collection fragment case. The listener holds no state beyond the two constructor
 * values, so one instance serves one view and one action.
 */
package welderex.hub

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.exam.activity.ExamStartSplitActivity
import cn.telleto.android.digitize.module.exam.vm.ExamIndexViewModel
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit
import cn.telleto.android.digitize.module.set.ui.ClipBoardWebActivity
import cn.telleto.android.digitize.repo.web.js.BaseJsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexBindEmailActivity
import com.welderex.collection.ui.collection.ui.CollectionSentenceMainFragment
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.policy.api.WelderexUserPolicyApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * target must match kind: 0 BaseActivity, 1 StudyReviewFragmentSplit, 2 ClipBoardWebActivity, 3
 * BaseJsInterface, 4 WelderexBindEmailActivity, any other value CollectionSentenceMainFragment.
 */
class ClickHandler(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as BaseActivity).finish()
            }

            1 -> {
                val split = target as StudyReviewFragmentSplit
                // Exam data already present for the book opens the exam screen in review mode at
                // once; only without it does the network check below decide between loading and a
                // hint.
                if (ExamIndexViewModel.hasExamData(split.bookId)) {
                    val intent = Intent(split.context, ExamStartSplitActivity::class.java)
                    intent.putExtra("extra_book_id", split.bookId)
                    intent.putExtra("extra_is_review_mode", true)
                    split.startActivity(intent)
                } else if (WelderexAppRequestApi.isNetworkAvailable(BaseApplication.application)) {
                    // The loading indicator is shown before the coroutine is launched, so it is
                    // visible while loadReviewExam runs on the main dispatcher.
                    split.showLoading(split.getString(R.string.loading), false)
                    split.launch(Dispatchers.Main) {
                        split.loadReviewExam()
                    }
                } else {
                    // With no exam data and no network, only a hint is shown and nothing is
                    // loaded.
                    NetworkHint.showUnavailable(split.context)
                }
            }

            2 -> {
                (target as ClipBoardWebActivity).handleAction(70013)
            }

            3 -> {
                val i = target as BaseJsInterface
                // Both the context and the cached toolbar_mask view are force-unwrapped, so a null
                // context or a missing cached view throws NullPointerException. After the mask is
                // hidden, the status bar is set to the transparent color.
                i.context!!.findCachedView(R.id.toolbar_mask)!!.visibility = View.GONE
                UiUtils.setStatusBarColor(
                    i.context!!,
                    ContextCompat.getColor(i.context!!, R.color.base_transparent)
                )
            }

            4 -> {
                val activity = (target as WelderexBindEmailActivity)
                // The env atypeId is passed as a string together with the activity.
                WelderexUserPolicyApi.showUserPrivacyPolicy(
                    activity,
                    WelderexAppEnvApi.atypeId.toString()
                )
            }

            else -> {
                val fragment = target as CollectionSentenceMainFragment
                val category = fragment.viewModel.currentCategory
                // A click with no current category does nothing, and because categoryListener is
                // nullable, nothing happens either when no listener is registered.
                if (category != null) {
                    CollectionEvents.categoryListener?.onCategoryClick(category)
                }
            }
        }
    }
}
