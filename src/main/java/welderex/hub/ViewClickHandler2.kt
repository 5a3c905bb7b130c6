/*
 * Dispatches a click to one of several screens chosen by actionType, casting target to the type
 * that branch expects, so a mismatched pair fails with a ClassCastException at click time.
 * Branches cover word selection in a dictation list, playing a question's pronunciation, sharing a
 * rendered view, switching to a study tab, saving review plan limits from an edit popup and
 * confirming a time picker. Any actionType outside 0 to 8 falls to the time picker branch.
 */
package welderex.hub

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.common.dictation.ui.DictationWordListActivity
import cn.telleto.android.digitize.module.exam.fragment.ExamTestSelectionFragment
import cn.telleto.android.digitize.module.home.ui.HomeModuleWanXianChuActivity
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragment
import cn.telleto.android.digitize.module.listen.ui.ListenResultShareActivity
import cn.telleto.android.digitize.module.auth.ui.AdWebDetailActivity
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.ExamQuestionEntity
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.widgets.dialog.ReviewPlanEditWindowSplit
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.lib.ocr.widget.ToggleSwitchRoundedView
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

class ViewClickHandler2(private val target: Any, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                (target as AdWebDetailActivity).handleClick()
            }
            1 -> {
                val activity = target as DictationWordListActivity
                // In select mode the adapter's selectedWords set follows the label of
                // selectAllView: when it reads cancel_select_all everything is cleared, otherwise
                // every item in the adapter data is added.
                if (activity.wordAdapter.selectMode) {
                    if (activity.selectAllView?.text == activity.getString(R.string.cancel_select_all)) {
                        activity.wordAdapter.selectedWords.clear()
                    } else {
                        activity.wordAdapter.selectedWords.addAll(activity.wordAdapter.data.map { it as DictWord })
                    }
                } else {
                    // Outside select mode the selection lives in DictationSelectionStore, keyed by
                    // lesson id followed by uwid, e.g. lesson 12 and uwid w3 give 12w3; a null
                    // word or field puts the text null into the key.
                    val isSelectAll = activity.selectAllView?.text == activity.getString(R.string.select_all)
                    (activity.wordAdapter.data as List<DictWord?>).forEach { word ->
                        if (isSelectAll) {
                            DictationSelectionStore.items.remove("${word?.dictationLessonId}${word?.uwid}")
                        } else {
                            DictationSelectionStore.items.put("${word?.dictationLessonId}${word?.uwid}", word?.uwid)
                        }
                    }
                }
                // Both refreshes run after either path, so the list and the count views show the
                // new selection.
                activity.wordAdapter.notifyDataSetChanged()
                activity.refreshCountViews()
            }
            2 -> {
                val fragment = target as ExamTestSelectionFragment
                val questionData = (fragment.getViewModel() as ExamQuestionViewModel).question
                val questionEntity = questionData?.value as ExamQuestionEntity?
                val viewModel = fragment.getViewModel() as ExamQuestionViewModel
                val activity = fragment.activity as BaseActivity?
                val uwid = (fragment.getViewModel() as ExamQuestionViewModel).uwid
                // phrasePron is used when present and non-empty, otherwise pron, and an empty list
                // when neither exists; a null uwid is passed as an empty string.
                val pronunciations = (questionEntity?.phrasePron?.takeIf { it.isNotEmpty() } ?: questionEntity?.pron) ?: emptyList()
                viewModel.playSound(activity, uwid ?: "", pronunciations)
            }
            3 -> {
                val activity = target as HomeModuleWanXianChuActivity
                // The root layout is rendered to a bitmap at click time, so the share shows what
                // is on screen now.
                DialogHelper.showShareContentWithBitmap(activity, "d", ImageHelper.BitmapUtils.viewToBitmap(activity.findViewById<LinearLayout>(R.id.calligraphy_detail_root)))
            }
            4 -> {
                val fragment = target as StudyReviewFragment
                // Before the fragment has loaded, the tab is loaded instead of just switched to.
                if (fragment.hasLoaded) {
                    fragment.switchToTab(StudyTab.TAB_LEARNING)
                } else {
                    fragment.loadTab(StudyTab.TAB_LEARNING)
                }
            }
            5 -> {
                val activity = target as ListenResultShareActivity
                activity.shareBottomDialog.show()
            }
            6 -> {
                val popup = target as ReviewPlanEditWindowSplit
                val limitNewStr = popup.contentView.findViewById<EditText>(R.id.tv_review_edit_source_limit).text.toString()
                val limitReviewStr = popup.contentView.findViewById<EditText>(R.id.tv_review_edit_source_limit_review).text.toString()
                // An empty new-item limit stops here with a toast; nothing is saved and the popup
                // stays open.
                if (TextUtils.isEmpty(limitNewStr)) {
                    popup.activity.showToast(popup.activity.getString(R.string.review_limit_empty))
                    return
                }
                // a limit above the item count is cut down to the count, a limit of zero or less is rejected
                if (ClipTextFilter.isNumber(limitNewStr)) {
                    val limitNew = limitNewStr.toInt()
                    // With count 50: 30 is stored as is, 80 becomes 50, and 0 or -5 shows the
                    // message and returns before anything is saved.
                    if (limitNew > 0 && limitNew <= popup.childBean!!.count) {
                        popup.childBean?.limit = limitNew
                    } else if (limitNew <= (popup.childBean?.count ?: 0)) {
                        popup.activity.showSnackbar(popup.activity.getString(R.string.review_limit_empty))
                        return
                    } else {
                        popup.childBean?.let { it.limit = it.count }
                    }
                }
                // The review limit follows the same rules; a non-numeric entry in either field
                // keeps the old value and the save still happens.
                if (ClipTextFilter.isNumber(limitReviewStr)) {
                    val limitReview = limitReviewStr.toInt()
                    if (limitReview > 0 && limitReview <= popup.childBean!!.count) {
                        popup.childBean?.limitReview = limitReview
                    } else if (limitReview <= (popup.childBean?.count ?: 0)) {
                        popup.activity.showSnackbar(popup.activity.getString(R.string.review_limit_empty))
                        return
                    } else {
                        popup.childBean?.let { it.limitReview = it.count }
                    }
                }
                // Saving happens only after both fields pass, then the toggle callback gets true
                // and the popup closes.
                popup.childBean?.let { StudyPlanApi.saveReviewPlan(it) }
                popup.toggleCallback?.onToggle(true)
                popup.dismiss()
            }
            7 -> {
                (target as OtherLoginView).startLoginFlow()
            }
            8 -> {
                (target as ToggleSwitchRoundedView).setTranslated(false)
            }
            else -> {
                val dialog = target as TimePickerDialog
                // The OK button's own click (ends keyboard entry when the typed time is legal, else vibrates).
                dialog.view?.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)?.performClick()
                // The dialog is dismissed after the OK click whether or not the typed time was
                // accepted.
                dialog.dismiss()
            }
        }
    }
}
