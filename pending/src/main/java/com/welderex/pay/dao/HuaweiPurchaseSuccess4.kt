/*
 * Clears the application's pending action only after startHuaweiPay returns. The order id is read
 * from payOrder when invoked, so it must be set by then.
 */
package com.welderex.pay.dao

import com.huawei.hms.iap.IapClient
import welderex.hub.AppContextHolder

internal class HuaweiPurchaseSuccess4(
    private val payOrder: PayOrder,
    private val iapClient: IapClient,
    private val priceType: Int,
    private val productId: String,
) :
    () -> Unit {

    override fun invoke() {
        payOrder.startHuaweiPay(iapClient, priceType, productId, payOrder.orderId!!, null)
        AppContextHolder.getApplication().setPendingAction(null, null)
    }
}
