/*
 * On a payment result whose status is true, asks the fragment to refresh its view; an unsuccessful
 * payment causes no view change.
 */
package cn.telleto.android.digitize.module.auth.ui

import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo

internal class PurchaseResultHandler2(private val fragment: StudyVipPaymentFragment) : (AppPurchaseResultInfo) -> Unit {
    override fun invoke(result: AppPurchaseResultInfo) {
        if (result.payStatus) {
            fragment.updateView()
            val job = fragment.purchaseJob
        }
    }
}
