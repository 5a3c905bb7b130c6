/*
 * Handles clicks for many screens with one listener class. The constructor's type picks a branch
 * in onClick, and that branch casts target to the class it expects, so a mismatched pair throws
 * ClassCastException only when the view is clicked. Most branches only forward the click to the
 * target's own members: going back, dismissing, reloading or changing a mode. Branch 4 collects
 * the checked lesson modules and deletes them only after the user confirms. Branch 5 moves the
 * review on and schedules a follow-up. Any type outside 0 to 10 finishes the target as a
 * UserComplaintActivity.
 */
package welderex.hub

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import cn.telleto.android.digitize.databinding.ActivityCleanWebviewBinding
import cn.telleto.android.digitize.module.common.dictation.ui.DictationEditLessonActivity
import cn.telleto.android.digitize.module.dict.ui.WordAutoplayActivity
import cn.telleto.android.digitize.module.dictation.dialog.DialogDictationSetting
import cn.telleto.android.digitize.module.home.fragment.DailyDiscriminationFragment
import cn.telleto.android.digitize.module.home.ui.HomeLessonListActivity
import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskSix
import cn.telleto.android.digitize.module.oxford.ui.DiscriminationWebActivity
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageActivity
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageListFragment
import cn.telleto.android.digitize.module.set.ui.WebShowActivity
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.widgets.dialog.DialogPurchaseSuccess
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.button.MaterialButton
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.policy.ui.UserComplaintActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClickHandler4(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> (target as DictationEditLessonActivity).onBackClicked()

            1 -> {
                val activity = target as WordAutoplayActivity
                // The cast throws if the activity's view model is of any other class.
                val viewModel = activity.getViewModel() as AutoplayViewModel
                viewModel.updateMode(99)
            }

            2 -> {
                val dialog = target as DialogDictationSetting
                // The clicked view's tag carries the play count as text. A null tag becomes the
                // string "null" here rather than throwing.
                val count = view.tag.toString()
                dialog.selectPlayCount(count)
            }

            3 -> {
                val fragment = target as DailyDiscriminationFragment
                val dialog = fragment.menuDialog
                // With no menu dialog set, the click does nothing.
                dialog?.dismiss()
            }

            4 -> {
                val activity = target as HomeLessonListActivity
                val selectedDtypes = ArrayList<String>()
                val adapter = activity.adapter
                if (adapter != null) {
                    // A null adapter or a null data list leaves selectedDtypes empty, so the
                    // branch ends in the toast below.
                    val modules = adapter.getData() as List<HomeModuleInfo.HomeModuleIntroInfo>?
                    if (modules != null) {
                        for (info in modules) {
                            // Checked modules without a dtype are skipped, because they have
                            // nothing to delete by.
                            if (info.getChecked() && info.getDtype() != null) {
                                selectedDtypes.add(info.getDtype()!!)
                            }
                        }
                    }
                }
                // With nothing checked, only a toast is shown and no dialog opens.
                if (selectedDtypes.isEmpty()) {
                    WelderexAppUiApi.showToast(R.string.none_of_select)
                } else {
                    val context = activity.currentActivity
                    val titleRes = R.string.delete_course_hint_title
                    val contentRes = R.string.delete_course_hint_content
                    val confirmRes = R.string.title_confirm
                    // The confirm callback gets exactly the collected dtypes, so it covers only
                    // the checked entries.
                    // Deletes the collected lessons and reloads the list, as the page's own delete
                    // button does.
                    val listener: (android.content.DialogInterface) -> Unit = { dialog ->
                        dialog.dismiss()
                        activity.showLoadingDialog(R.string.lesson_deleting, true)
                        for (dtype in selectedDtypes) {
                            // Each collected dtype is deleted in turn, on the thread that runs the
                            // dialog callback.
                            BookRepoHolder.studyBookApi.deleteLesson(dtype)
                        }
                        val dtypes = BookRepoHolder.studyBookApi.getActiveDtypes()
                        // With nothing left to edit, edit mode ends.
                        if (dtypes.isEmpty()) {
                            activity.editMode = false
                        }
                        activity.loadLessons(dtypes)
                        activity.hideLoadingDialog()
                    }
                    // Nothing is deleted unless the confirm button is pressed.
                    DialogHelper.showCommonDialogTwoTitles(context, titleRes, contentRes, confirmRes, listener)
                }
            }

            5 -> {
                val activity = target as ReviewStudyActivity
                val viewModel = activity.viewModel
                viewModel.analysisVisible.postValue(false)
                // The index is read before skipToNextWord runs, so the loader gets the value
                // current at the click.
                val reviewIndex = activity.viewModel.currentIndex
                // launch returns at once, so the loader runs on the IO dispatcher alongside the
                // steps below on the main thread.
                activity.launch(Dispatchers.IO) {
                    ReviewWordLoader(activity, reviewIndex).load()
                }
                activity.skipToNextWord()
                val button = activity.findViewById<MaterialButton>(R.id.btn_review_result_master)
                // The follow-up task runs 600 ms after the click, posted on the master button
                // (as the screen's own master button, ReviewClickListener kind 0).
                button.postDelayed(ReviewActionsEnableRunnable(activity), 600L)
            }

            6 -> {
                val fragment = target as FragmentListenTaskSix
                fragment.performAction(FragmentListenTaskSix.LoadTaskAction(fragment))
            }

            7 -> {
                val activity = target as DiscriminationWebActivity
                val binding = activity.getBinding() as ActivityCleanWebviewBinding
                // The reload prompt is hidden and the loading view shown before reload starts.
                binding.tvReload.visibility = View.GONE
                binding.layoutLlLoading.llLoading.visibility = View.VISIBLE
                // If webView is null, only the visibility changes take effect.
                activity.webView?.reload()
            }

            8 -> {
                val activity = target as SceneImageActivity
                // This throws if the activity has no fragments or the first one is not a
                // SceneImageListFragment.
                val fragment = activity.fragments[0] as SceneImageListFragment
                fragment.loadData5()
                // These steps end search mode: hide the search bar, clear the query, bring back
                // the toolbar icon and close the keyboard.
                activity.findViewById<View>(R.id.search_input_layout).visibility = View.GONE
                activity.findViewById<EditText>(R.id.tv_search_content).setText("")
                activity.findViewById<ImageView>(R.id.iv_toolbar_right1).visibility = View.VISIBLE
                WelderexAppKeyboardApi.hideKeyboard(activity.findViewById<EditText>(R.id.tv_search_content))
            }

            9 -> {
                val activity = target as WebShowActivity
                activity.onBackClick()
            }

            10 -> {
                val dialog = target as DialogPurchaseSuccess
                dialog.dismiss()
            }

            else -> (target as UserComplaintActivity).finish()
        }
    }
}
