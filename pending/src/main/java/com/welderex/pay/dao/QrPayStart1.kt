/*
 * Forwards an order id and result flag to payOrder.handlePayResult.
 */
package com.welderex.pay.dao

internal class QrPayStart1(private val payOrder: PayOrder):
    (String?, Boolean) -> Unit {

    override fun invoke(orderId: String?, result: Boolean) {
        payOrder.handlePayResult(orderId, result)
    }
}
