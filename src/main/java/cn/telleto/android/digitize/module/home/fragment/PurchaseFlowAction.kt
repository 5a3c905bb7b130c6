/*
 * Picks one of three purchase paths. A limits dialog is shown when limitReached is true; otherwise
 * useLivePayment chooses between a live payment through the view model and a read-purchase dialog.
 * On each path that runs, onComplete is wired in, either as the dialog's dismiss callback or
 * through the payment result callback.
 */
package cn.telleto.android.digitize.module.home.fragment

import androidx.fragment.app.FragmentActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.base.AppBaseActivity
import welderex.hub.DialogHelper
import welderex.hub.HomeCoursesViewModel

/**
 * Shows the limits purchase dialog, the read purchase dialog or starts the payment.
 */
class PurchaseFlowAction(
    private val limitReached: Boolean,
    private val activity: FragmentActivity,
    private val pageType: Int?,
    private val fragment: HomeCoursesFragment,
    private val onComplete: (() -> Unit)?,
    private val productId: String?,
    private val useLivePayment: Boolean
) : () -> Unit {
    override fun invoke() {
        if (limitReached) {
            // A null page type falls back to 101 here and in the read-purchase branch.
            val fallbackCode = pageType ?: 101
            val title = fragment.getString(R.string.purchase_common_limits)
            // If the helper returns no dialog, onComplete is never attached.
            DialogHelper.showPurchaseDialogDefault(activity, fallbackCode, title)?.apply {
                dismissCallback = onComplete
            }
        } else {
            val safeProductId = productId
            // When the limit is not reached and the product id is null or empty, nothing is shown
            // and onComplete is never called.
            if (!safeProductId.isNullOrEmpty()) {
                if (useLivePayment) {
                    // This cast throws if the fragment's view model is not a HomeCoursesViewModel.
                    val viewModel = fragment.viewModel() as HomeCoursesViewModel
                    // A host that is not an AppBaseActivity is passed as null.
                    viewModel.startPay(activity as? AppBaseActivity, safeProductId, PurchaseResultCallback(onComplete))
                } else {
                    val typeCode = pageType ?: 101
                    DialogHelper.showReadPurchase(activity, safeProductId, typeCode)?.apply {
                        dismissCallback = onComplete
                    }
                }
            }
        }
    }
}
