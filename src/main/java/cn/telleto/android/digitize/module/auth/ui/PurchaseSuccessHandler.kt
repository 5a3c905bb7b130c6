/*
 * Purchase result callback for StudyVipPaymentFragment. When payStatus is true, it calls
 * refreshAfterPurchase and then notifies purchaseListener if one is set. A failed payment does
 * nothing.
 */
package cn.telleto.android.digitize.module.auth.ui

import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo
import kotlin.jvm.internal.Lambda

/**
 * 处理购买成功回调
 */
class PurchaseSuccessHandler(private val fragment: StudyVipPaymentFragment) : 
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
