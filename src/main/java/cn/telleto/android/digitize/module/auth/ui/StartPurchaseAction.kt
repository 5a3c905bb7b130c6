/*
 * Starts payment for the product through the fragment's view model, passing the activity (null
 * when it isn't an AppBaseActivity) and a refresh-on-success handler.
 */
package cn.telleto.android.digitize.module.auth.ui

import com.welderex.framework.base.AppBaseActivity

internal class StartPurchaseAction(
    private val fragment: StudyVipPaymentFragment,
    private val productId: String?
): () -> Unit {
    override fun invoke() {
        fragment.viewModel.startPay(
            fragment.activity as? AppBaseActivity,
            productId,
            PurchaseResultHandler(fragment)
        )
    }
}
