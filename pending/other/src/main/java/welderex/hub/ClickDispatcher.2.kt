/*
 * Routes a click to one of several screens by an integer kind, so one View.OnClickListener class
 * can serve many buttons. onClick picks a branch by kind, casts target to the type that branch
 * needs and calls into it. Kind and target must be paired when the listener is built, since a
 * mismatch throws ClassCastException on the first click, not at construction. Any kind outside
 * 0..8 treats target as a (View) -> Unit.
 */
package welderex.hub

import android.content.ClipData
import android.content.Intent
import android.view.View
import android.widget.EditText

import cn.telleto.android.digitize.databinding.ItemWordIndexV5Binding
import cn.telleto.android.digitize.module.auth.ui.StudyVipPaymentFragment
import cn.telleto.android.digitize.module.auth.ui.StudyVipPaymentFragment.ConfirmPayAction
import cn.telleto.android.digitize.module.auth.ui.StudyVipPaymentFragment.PayResultCallback
import cn.telleto.android.digitize.module.auth.ui.StudyVipPaymentFragment.ConfirmPurchaseAction
import cn.telleto.android.digitize.module.fulu.ui.FuluCkxxActivity
import cn.telleto.android.digitize.module.home.ui.VideiMicroSearchActivity
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit
import cn.telleto.android.digitize.module.listen.ui.ListenTrainingActivity
import cn.telleto.android.digitize.module.reader.ui.ReadTrainingActivity
import cn.telleto.android.digitize.module.reader.ui.ReadTrainingActivity.ClearConfirmAction
import cn.telleto.android.digitize.module.set.ui.ClipBoardWebActivity
import cn.telleto.android.digitize.module.set.ui.WebBrowserHistoryActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.collection.ui.collection.ui.CollectionReviewContentsActivity
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseActivity

class ClickDispatcher(val target: Any,val kind:Int):View.OnClickListener {
  override fun onClick(v: View?) {
    when (kind) {
      0 -> {
        // Both payment paths start from the fragment's module code and do nothing when it is null.
        val paymentFragment = target as StudyVipPaymentFragment
            val code = paymentFragment.moduleCode
            if (paymentFragment.isDirectPay) {
                code?.let {
                    val moduleInfo = ModuleInfoRepository.ModuleInfoDb.loadLocalModuleInfo(
                        it,
                        paymentFragment.viewModel.gson
                    )
                    // A null module info counts as having no confirm text, so payment starts at
                    // once even when nothing was found locally.
                    if (moduleInfo?.introInfo?.buyConfirmText.isNullOrEmpty()) {
                        paymentFragment.viewModel.startPay(
                            paymentFragment.activity as? AppBaseActivity,
                            code,
                            PayResultCallback(paymentFragment)
                        )
                    } else {
                        // With non-empty confirm text nothing is paid here; ConfirmPayAction is
                        // handed the fragment and code instead.
                        DialogHelper.showBroadcast(
                            paymentFragment.activity,
                            moduleInfo?.introInfo?.buyConfirmText ?: "",
                            ConfirmPayAction(paymentFragment, code)
                        )
                    }
                }
            } else {
                code?.let {
                    val moduleInfo = ModuleInfoRepository.ModuleInfoDb.loadLocalModuleInfo(
                        it,
                        paymentFragment.viewModel.gson
                    )
                    if (moduleInfo?.introInfo?.buyConfirmText.isNullOrEmpty()) {
                        // Unlike the direct path, a missing module info here means no purchase
                        // starts.
                        moduleInfo?.let { info -> paymentFragment.startVipPurchase(code, info) }
                    } else {
                        // moduleInfo is non-null in this branch, because its confirm text was
                        // non-empty.
                        DialogHelper.showBroadcast(
                            paymentFragment.activity,
                            moduleInfo?.introInfo?.buyConfirmText ?: "",
                            ConfirmPurchaseAction(paymentFragment, moduleInfo, code)
                        )
                    }
                }
            }

      }
      1 -> {
        val dataBind = target as ItemWordIndexV5Binding
        // callOnClick runs the root view's own click listener, so this acts as if the item's root
        // were tapped.
        dataBind.root.callOnClick()
      }
      2 -> {
        val activity = target as FuluCkxxActivity
                // The cast throws if the view cached under tv_search_content is not an EditText.
                val et_search = activity.findCachedViewById(R.id.tv_search_content) as EditText
                et_search.setText("")
      }
      3 -> {
        val activity = target as VideiMicroSearchActivity
                activity.supportFinishAfterTransition()
      }
      4 -> {
        val fragment = target as StudyReviewFragmentSplit
                fragment.closeSplit()
      }
      5 -> {
        val activity = target as ListenTrainingActivity
                (activity.viewModel as ReadViewModel).currentIndex.postValue(2)
      }
      6 -> {
        val activity = target as ReadTrainingActivity
                DialogHelper.showCommonDialogTwoTitles(
                    activity, R.string.title_prompt, R.string.read_clear_alert,
                    R.string.title_delete, ClearConfirmAction(activity)
                )
      }
      7 -> {
        val activity = target as ClipBoardWebActivity
                // Copies clipText as HTML with the plain text as fallback; a null clipboardManager
                // skips the copy but still opens the history screen.
                activity.clipboardManager?.setPrimaryClip(
                    ClipData.newHtmlText(
                        "text", WelderexAppStringApi.text2Html(activity.clipText),
                        activity.clipText,
                    )
                )
                val browserHistoryIntent = Intent(activity, WebBrowserHistoryActivity::class.java)
                // 201 is the request code that comes back to this activity's onActivityResult.
                activity.startActivityForResult(browserHistoryIntent, 201)
      }
      8 -> {
        val activity = target as CollectionReviewContentsActivity
                activity.finish()
      }
      else -> {
        //其余情况下目标是点击回调lambda
        val lzClick = target as (View) -> Unit
        // v!! throws if the click arrives with a null view, since the lambda takes a non-null
        // View.
        lzClick(v!!)
      }
    }
  }
}
