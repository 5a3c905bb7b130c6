/*
 * One click listener class serves several screens. kind selects the action, and target is cast to
 * the type that action expects. Kinds 0 to 8 each map to a fixed screen or dialog type, and every
 * other kind, negatives included, treats target as a TimePickerDialog. A target that does not
 * match its kind throws ClassCastException only when the click happens, so both must be chosen
 * together at construction. The clicked View is not used.
 */
package welderex.hub

import android.view.View
import android.widget.FrameLayout
import cn.telleto.android.digitize.module.dict.ui.WordIndexV5MarksFragment
import cn.telleto.android.digitize.module.home.ui.HomeModuleIdiomStoryWebActivity
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragment
import cn.telleto.android.digitize.module.listen.ui.ListenResultShareActivity
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageWebActivity
import cn.telleto.android.digitize.widgets.dialog.DialogCollectionShowSetting
import cn.telleto.android.digitize.widgets.dialog.ReviewPlanEditWindowSplit
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.policy.api.WelderexUserPolicyApi
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog

/**
 * 按 kind 分发到不同页面的点击监听器
 */
class ViewClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val fragment = target as WordIndexV5MarksFragment
                // The clearing itself is left to ClearAllMarksListener, which receives the
                // fragment and is run from the confirmation dialog.
                DialogHelper.showConfirmDialog(
                    fragment.requireContext(),
                    fragment.getString(R.string.title_prompt),
                    fragment.getString(R.string.is_clear_all_marks),
                    fragment.getString(R.string.dialog_sure),
                    WordIndexV5MarksFragment.ClearAllMarksListener(fragment)
                )
            }

            1 -> {
                val activity = target as HomeModuleIdiomStoryWebActivity
                // Audio is paused before the snapshot is taken. ResumeAudioAction is attached as
                // the dismiss callback to restart it when the share dialog closes. If no dialog is
                // returned, no callback is attached and the audio stays paused.
                activity.lessonJsInterface?.playOrPauseAudio(false)
                // The shared bitmap is rendered from the webview_content container at the moment
                // of the click.
                DialogHelper.showShareContentWithBitmap(
                    activity,
                    "d",
                    BitmapUtils.viewToBitmap(activity.findCachedView(R.id.webview_content) as FrameLayout)
                )?.also { dialog ->
                    dialog.dismissCallback = HomeModuleIdiomStoryWebActivity.ResumeAudioAction(activity)
                }
            }

            2 -> {
                val fragment = target as StudyReviewFragment
                // This fragment has no edit mode (the edit-mode switch, selectTabInEditMode, belongs
                // to another version of it), so the mastered tab opens directly.
                fragment.selectTab(ReviewTab.TAB_MASTERD)
            }

            3 -> (target as ListenResultShareActivity).onBackClick()
            4 -> WelderexUserPolicyApi.showFeedbackPage(target as ProductPurchaseActivity)
            5 -> (target as SceneImageWebActivity).initData()
            6 -> (target as DialogCollectionShowSetting).dismiss()
            7 -> (target as ReviewPlanEditWindowSplit).dismiss()
            8 -> {
                val view = target as OtherLoginView
                // The privacy policy page is opened from the view's activity, with atypeId passed
                // as a string.
                WelderexUserPolicyApi.showUserPrivacyPolicy(
                    view.activity,
                    WelderexAppEnvApi.atypeId.toString()
                )
            }

            else -> {
                // The seconds header is found inside the picker's own view. If the view or header
                // is missing, the safe calls make the click do nothing.
                val dialog = target as TimePickerDialog
                // The seconds header's own click (shows the seconds dial and vibrates).
                dialog.view?.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_seconds)?.performClick()
            }
        }
    }
}
