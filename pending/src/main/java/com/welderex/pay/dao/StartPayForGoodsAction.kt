/*
 * Creates an order for a goods id, quantity and optional address id, then calls startWxPay or
 * startAlipayOrder according to ctype. Unlike StartPayAction it sets only payOrder.orderId, not
 * payType, and any other ctype starts nothing. Missing orderData, empty content and state 4 are
 * handled as in StartPayAction.
 */
package com.welderex.pay.dao

import androidx.fragment.app.FragmentActivity
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import welderex.hub.R

internal class StartPayForGoodsAction(
    private val goodsId: String,
    private val quantity: Int,
    private val addressId: String?,
    private val ctype: String?,
    private val payOrder: PayOrder,
    private val activity: FragmentActivity?) :
    () -> Unit {

    override fun invoke() {
        val order = WelderexAppRequestApi.orderForGoods(
            goodsId, quantity, addressId, ctype
        )
        if (order.orderData == null) {
            WelderexLogApi.eLog("startPay() order.php request error orderData=${order.orderData} state=${order.state} msg=${order.msg}!")
            WelderexAppUiApi.showToast(order.msg)
            return
        }

        val content = order.orderData?.optString("content")
        if (!content.isNullOrEmpty()) {
            WelderexLogApi.nLog("startPay() order.php success open third pay ctype=$ctype")
            payOrder.orderId = order.orderId
            // activity may be null and is passed to the starters as it is.
            when (ctype) {
                "wxpay" -> {
                    payOrder.startWxPay(activity, order.orderData!!)
                }

                "alipay" -> {
                    payOrder.startAlipayOrder(activity, order.orderData!!)
                }

                else -> {

                }
            }
        } else {
            // Empty content with state 4 reports success without an order id.
            if (order.state == 4) {
                payOrder.handlePayResult(null, true)
            } else {
                WelderexLogApi.eLog("startPay() order.php request error content=${content}!")
                WelderexAppUiApi.showToast(R.pay_module_order_create_failed)
            }
        }
    }
}
