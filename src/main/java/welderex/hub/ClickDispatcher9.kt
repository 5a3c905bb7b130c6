/*
 * Runs one of twelve click actions, fixed by kind when the listener is built. Each branch casts
 * target to the one screen type it expects, so a kind paired with the wrong target throws
 * ClassCastException on click. Kinds 0 through 10 each have their own branch, and every other
 * value falls through to the account cancellation dialog.
 */
package welderex.hub

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import cn.telleto.android.digitize.module.common.dictation.ui.DictationAddCustomWordActivity
import cn.telleto.android.digitize.module.dictation.dialog.DialogDictationSetting
import cn.telleto.android.digitize.module.home.fragment.AppBaseDailyModuleFragment
import cn.telleto.android.digitize.module.home.fragment.DailyDiscriminationFragment
import cn.telleto.android.digitize.module.home.ui.HomeLessonListActivity
import cn.telleto.android.digitize.module.lesson.ui.ReviewStudyActivity
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskFour
import cn.telleto.android.digitize.module.sceneimage.ui.DiscriminationWebActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexSignUpActivity
import com.welderex.collection.ui.collection.ui.TabletCollectionDetailFragment
import com.welderex.collection.ui.dialog.DialogQrShareCategory
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.repo.operation.widget.AppPromotionPageDialog
import com.welderex.lib.ocr.OcrTextRecognitionDialogFragment
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.bean.TranslationRequestType
import com.welderex.policy.api.WelderexUserPolicyApi
import com.welderex.policy.ui.UserAccountCancellationActivity
import com.welderex.policy.ui.UserAccountCancellationConfirmDialog

// Shared click listener; `kind` selects which screen's handler runs on `target`.
class ClickDispatcher9(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as DictationAddCustomWordActivity).onBackClicked()
            // The clicked view must carry a tag; its string form is passed as the chosen interval.
            1 -> (target as DialogDictationSetting).selectTimeInterval(view.tag.toString())
            2 -> {
                val f = target as DailyDiscriminationFragment
                // A new recommendation: the next load draws a new random word set (the view
                // model's restart flag).
                f.wordDiscriminationViewModel.restart = true
                // The flag is set on every click, but words reload only for authorized members.
                if (AppBaseDailyModuleFragment.isMembershipAuthorized()) { f.wordDiscriminationViewModel.loadDailyWords() }
            }
            3 -> (target as HomeLessonListActivity).apply {
                // Leaving edit mode clears every check mark; `refreshActionViews` runs even when the
                // adapter has no data.
                editMode = false
                adapter?.data?.let { data ->
                    data.forEach {
                        // Every adapter item must be a HomeModuleIntroInfo, or this cast throws.
                        it as cn.telleto.android.digitize.pojo.HomeModuleInfo.HomeModuleIntroInfo
                        if (it.checked) it.checked = false
                        it.checked = false
                    }
                    adapter?.notifyDataSetChanged()
                }
                refreshActionViews()
            }
            4 -> (target as ReviewStudyActivity).apply {
                // Flips auto-play and sets the speaker icon to match the new value.
                viewModel.autoPlay = !viewModel.autoPlay
                (findCachedView(R.id.iv_review_autoplay) as ImageView).setImageResource(
                    if (viewModel.autoPlay) R.drawable.trumpet_voice else R.drawable.trumpet_mute
                )
            }
            5 -> {
                val four = target as FragmentListenTaskFour
                // Builds a RestartExamAction for the fragment and invokes it right away.
                FragmentListenTaskFour.RestartExamAction(four)()
            }
            6 -> (target as DiscriminationWebActivity).onBackClicked()
            // The privacy policy is opened with the app's atypeId in string form.
            7 -> WelderexUserPolicyApi.showUserPrivacyPolicy(
                target as WelderexSignUpActivity,
                WelderexAppEnvApi.atypeId.toString()
            )
            8 -> {
                val f  = target as TabletCollectionDetailFragment
                val vm = f.viewModel
                // With no current category selected, the click does nothing.
                val collections = vm.currentCategory ?: return
                DialogQrShareCategory(collections).show(f.childFragmentManager, "DialogQrShareCategory")
            }
            9 -> (target as AppPromotionPageDialog).onCloseClick()
            10 -> {
                val f     = target as OcrTextRecognitionDialogFragment
                val capi  = WelderexOcrPpModule.translationListener
                // With no translation listener set, capture goes ahead; with one, it goes ahead
                // only if canTranslate allows OCR for the host activity, which must be an
                // AppBaseActivity.
                if (capi != null && !capi.canTranslate(f.activity as AppBaseActivity, TranslationRequestType.OCR)) return
                // No capture happens when imageCapture is null; the result is delivered on
                // cameraExecutor to a new CaptureCallback bound to this fragment.
                f.imageCapture?.takePicture(f.cameraExecutor, CaptureCallback(f))
            }
            else -> {
                // Any kind outside 0 to 10 lands here, so the target must be the cancellation
                // activity.
                val activity = target as UserAccountCancellationActivity
                UserAccountCancellationConfirmDialog().apply {
                    arguments = Bundle()
                    // The confirm listener is given the activity, and the dialog is shown on that
                    // activity's fragment manager.
                    confirmListener =
                        com.welderex.policy.ui.CancellationConfirmListener(activity)
                }.show(activity.supportFragmentManager, "UserAccountCancellationConfirmDialog")
            }
        }
    }
}
