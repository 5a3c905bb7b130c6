/*
 * Wraps payOrder.handlePayResult as a function value. Each of the six arguments, including the
 * nullable list and the untyped purchase object, is forwarded without checks.
 */
package com.welderex.pay.dao

internal class HonorPayStart3(private val payOrder: PayOrder):
    (String?, Boolean, Int?, Boolean, MutableList<String>?, Any?) -> Unit {

    override fun invoke(
        orderId: String?, result: Boolean, priceType: Int?,
        isReceiptPurchases: Boolean, inAppPurchaseDataList: MutableList<String>?,
        inAppPurchaseData: Any?,
    ) {
        payOrder.handlePayResult(orderId, result, priceType, isReceiptPurchases, inAppPurchaseDataList, inAppPurchaseData)
    }
}
