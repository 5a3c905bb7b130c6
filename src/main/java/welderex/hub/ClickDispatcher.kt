/*
 * Routes a click from any view that uses it to the matching screen, dialog or fragment, chosen by
 * the integer kind set at construction. onClick casts target to the type tied to that kind and
 * calls that type's own handling, so a target that doesn't match its kind throws
 * ClassCastException only when the click happens. Kinds 0 to 11 each have a branch, and any other
 * value, negatives included, goes to the date-picker branch. The clicked view itself is read only
 * by kind 1.
 */
package welderex.hub

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.telleto.android.digitize.module.common.dictation.ui.DictationAddWordActivity
import cn.telleto.android.digitize.module.dictation.dialog.DialogDictationSetting
import cn.telleto.android.digitize.module.home.fragment.AppBaseDailyModuleFragment
import cn.telleto.android.digitize.module.home.fragment.DailyDiscriminationFragment
import cn.telleto.android.digitize.module.home.ui.HomeLessonListActivity
import cn.telleto.android.digitize.module.listen.fragment.FragmentListenTaskFour
import cn.telleto.android.digitize.module.sceneimage.ui.DiscriminationWebActivity
import cn.telleto.android.digitize.module.set.ui.UsingHelpActivity
import cn.telleto.android.digitize.module.set.ui.UsingHelpFragment
import cn.telleto.android.digitize.widgets.dialog.DialogAddCollection
import cn.telleto.android.digitize.widgets.dialog.DialogIndexBookSelect
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexUnBindMobileActivity
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.lib.ocr.OcrTextRecognitionDialogFragment
import com.welderex.log.api.WelderexLogApi
import com.welderex.policy.api.WelderexUserPolicyApi
import com.welderex.policy.ui.AccountCancellationTask
import com.welderex.policy.ui.UserAccountCancellationConfirmDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// kind selects which target's click handling runs
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as DictationAddWordActivity).let { a -> a.onBackClicked() }

            // The clicked view's tag, turned into a string, is what selectDefineShow receives, so
            // one listener can serve several option views that differ only by their tag.
            1 -> (target as DialogDictationSetting).let { s ->
                s.selectDefineShow(v.tag.toString())
            }

            // The restart flag (the next load draws a new random word set) is set for every user.
            // Daily words load only when the membership check passes.
            2 -> (target as DailyDiscriminationFragment).let { f ->
                f.wordDiscriminationViewModel.restart = true
                if (AppBaseDailyModuleFragment.isMembershipAuthorized()) f.wordDiscriminationViewModel.loadDailyWords()
            }

            // The edit-mode flag is set first, so the adapter rebind and the toolbar refresh both
            // see it.
            3 -> (target as HomeLessonListActivity).let { a ->
                a.editMode = true
                // When the adapter is null the rebind is skipped, but the toolbar refresh below
                // still runs.
                a.adapter?.notifyDataSetChanged()
                a.refreshActionViews()
            }

            4 -> (target as FragmentListenTaskFour).let { f -> f.openTrainingActivity() }
            // Kind 5 hides the toolbar mask, makes the status bar transparent and asks the JS
            // interface to hide its in-page dialog; with a null jsInterface only the first two
            // steps happen.
            5 -> (target as DiscriminationWebActivity).let { a ->
                a.findViewById<View>(R.id.toolbar_mask).visibility = View.GONE
                ScreenUtils.setStatusBarColor(a, ContextCompat.getColor(a, R.color.base_transparent))
                a.jsInterface?.hideWebInsideDialog()
            }

            6 -> (target as UsingHelpActivity).let { a ->
                val frag = WelderexAppUiApi.getCurrentFragment(a, R.id.webview_content)
                // When the help web fragment is showing and the activity has no htmlName, back
                // swaps the container to the list fragment, restores the list title and clears the
                // web fragment's path and page. With the list showing, or with a named page, it
                // falls through to onBackClicked.
                if (frag is UsingHelpFragment && a.htmlName.isNullOrEmpty()) {
                    AppDispatcherActivity.switchFragmentInActivity(a, R.id.webview_content, a.getOrCreateListFragment(), false)
                    a.findViewById<TextView>(R.id.tv_toolbar_title).text = a.getString(R.string.history_help)
                    a.webFragment?.let { wf ->
                        wf.htmlPath = null
                        wf.webView?.loadUrl("")
                    }
                } else a.onBackClicked()
            }

            // Opens a text-input dialog on the collection dialog's context; the entered text goes
            // to a CategoryNameCallback bound to this same dialog.
            7 -> (target as DialogAddCollection).let { d ->
                DialogHelper.showInputDialog(d.context, null, R.string.category_add_cateName_isNull, DialogAddCollection.CategoryNameCallback(d))
            }

            // Kinds 8 to 10 each forward to a single call: closing the book dialog, finishing the
            // unbind screen and toggling the OCR flash.
            8 -> (target as DialogIndexBookSelect).let { d -> d.dismiss() }
            9 -> (target as WelderexUnBindMobileActivity).let { a -> a.finish() }
            10 -> (target as OcrTextRecognitionDialogFragment).let { f -> f.toggleFlash() }
            11 -> (target as UserAccountCancellationConfirmDialog).let { d ->
                val callback = WelderexUserPolicyApi.onWelderexAccountCancellationListener
                // With no cancellation listener registered, only an error is logged; the dialog
                // stays as it is and no task starts.
                if (callback == null) WelderexLogApi.eLog("submitAccountCancellation() failed onWelderexAccountCancellationListener=null!")
                else {
                    d.loadingLayout?.visibility = View.VISIBLE
                    // Making the dialog non-cancelable keeps a back press or an outside tap from
                    // closing it while the task launched below, in the dialog's own scope, is
                    // still running.
                    d.isCancelable = false
                    d.launch(Dispatchers.Main, block = AccountCancellationTask(callback, d))
                }
            }

            // The date picker's OK button: vibrates, reports the picked date to its listener and
            // closes.
            else -> (target as DatePickerDialog).let { d ->
                d.tryVibrate()
                d.notifyOnDateListener()
                d.dismiss()
            }
        }
    }
}
