/*
 * Receives a payment result and, only when the payment succeeded, has the fragment update its
 * view; failures are left without any reaction.
 */
package cn.telleto.android.digitize.module.auth.ui

import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo

internal class PurchaseResultHandler3(
    private val fragment: StudyVipPaymentFragment
) : (AppPurchaseResultInfo) -> Unit {
    override fun invoke(result: AppPurchaseResultInfo) {
        if (result.payStatus) {
            fragment.updateView()
            val job = fragment.purchaseJob
        }
    }
}
