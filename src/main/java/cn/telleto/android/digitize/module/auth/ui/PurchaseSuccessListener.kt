/*
 * Handles a purchase result for StudyVipPaymentFragment. A successful payStatus refreshes the
 * fragment first, then calls onPurchaseSuccess on purchaseListener when it is non-null. Otherwise
 * the callback does nothing.
 */
package cn.telleto.android.digitize.module.auth.ui

import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo
import kotlin.jvm.internal.Lambda

/**
 * 处理购买成功回调
 */
class PurchaseSuccessListener(private val fragment: StudyVipPaymentFragment) : 
    Lambda<Unit>(1), Function1<AppPurchaseResultInfo, Unit> {
    override fun invoke(purchaseResultInfo: AppPurchaseResultInfo) {
        if (purchaseResultInfo.payStatus) {
            fragment.refreshAfterPurchase()
            
            val listener = fragment.purchaseListener
            if (listener != null) {
                listener.onPurchaseSuccess()
            }
        }
    }
}
