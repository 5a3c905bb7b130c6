/*
 * Creates a payment order on the server and starts the matching payment channel on the calling
 * thread. The order request uses grant when it is non-empty, otherwise grants. A null orderData
 * shows the server msg. A non-empty content string stores the order id and pay type on payOrder,
 * then dispatches on ctype to startWxPay, startAlipayOrder, startThirdPay, startHuaweiPay or
 * startHonorPay. Huawei orders also route activity results to payOrder.onHuaweiActivityResult and
 * read productId, developerPayload and priceType from content. An empty content either calls
 * handlePayResult(null, true) for state 4 or shows an order-creation failure.
 */
package com.welderex.pay.dao

import androidx.fragment.app.FragmentActivity
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.log.api.WelderexLogApi
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapClient
import welderex.hub.IapResultHelper
import welderex.hub.R
import org.json.JSONArray
import org.json.JSONObject

/**
 * All fields are captured once. grants is only read when grant is null or empty, and it must then
 * be non-null.
 */
internal class StartPayAction(
    private val grant: String?,
    private val ctype: String?,
    private val quantity: String?,
    private val unlimited: Boolean?,
    private val coupons: JSONArray?,
    private val upcoupon: Boolean,
    private val appcoupon: String?,
    private val upcouponCert: String?,
    private val grants: List<String>?,
    private val payOrder: PayOrder,
    private val activity: FragmentActivity,
) :
    () -> Unit {

    override fun invoke() {
        // A non-empty grant wins over grants. With grant empty and grants null, the !! throws
        // before any request is made.
        val order = if (!grant.isNullOrEmpty()) {
            WelderexAppRequestApi.order(
                grant, ctype, quantity, unlimited, coupons,
                upcoupon, appcoupon, upcouponCert
            )
        } else {
            WelderexAppRequestApi.order(
                grants!!, ctype, quantity, unlimited, coupons,
                upcoupon, appcoupon, upcouponCert
            )
        }
        WelderexLogApi.nLog("startPay() orderDialog?.dismiss()")
        // A missing orderData ends the flow with the server's msg as a toast, and payOrder is left
        // untouched.
        if (order.orderData == null) {
            WelderexLogApi.eLog("startPay() order.php request error orderData is null state=${order.state} msg=${order.msg}!")
            WelderexAppUiApi.showToast(order.msg)
            return
        }

        // optString returns an empty string for a missing key, so both a missing and an empty
        // content take the else branch at the end.
        val content = order.orderData?.optString("content")
        if (!content.isNullOrEmpty()) {
            val text = "startPay() order.php success open third pay ctype=$ctype"
            WelderexLogApi.nLog(text)
            // orderId and payType are stored before dispatch so the starters and later result
            // handlers can read them from payOrder. A ctype not listed below leaves them set and
            // starts nothing.
            payOrder.orderId = order.orderId
            payOrder.payType = ctype
            when (ctype) {
                "wxpay" -> {
                    payOrder.startWxPay(activity, order.orderData!!)
                }

                "alipay", "alipay_agreement" -> {
                    payOrder.startAlipayOrder(activity, order.orderData!!)
                }

                "vivoalipay", "vivowxpay" -> {
                    payOrder.startThirdPay(activity, ctype, order.orderData!!)
                }

                "googleplay", "nowwxpay", "wxpay_agreement" -> {
                    // 不支持的支付方式
                    WelderexAppUiApi.showToast(R.pay_module_not_support)
                }

                "huawei_agreement", "huaweipay" -> {
                    // Only this branch is wrapped. A content string that is not valid JSON makes
                    // JSONObject throw; the exception is logged and reported as
                    // handlePayResult(orderId, false, null).
                    try {
                        val content = order.orderData!!.optString("content")
                        if (content.isNullOrEmpty()) {
                            WelderexAppUiApi.showToast(R.pay_module_order_create_failed)
                            return
                        }
                        // The IAP flow needs an order id, so an empty one from the server stops
                        // here with the order-creation toast.
                        if (payOrder.orderId.isNullOrEmpty()) {
                            WelderexAppUiApi.showToast(R.pay_module_order_create_failed)
                            return
                        }

                        // The result callback is installed before any purchase starts so the IAP
                        // activity's result reaches onHuaweiActivityResult. Other activity types
                        // get no such routing.
                        if (activity is AppDispatcherActivity) {
                            activity.activityResultCallback =
                                { requestCode, resultCode, data ->
                                    payOrder.onHuaweiActivityResult(
                                        requestCode,
                                        resultCode,
                                        data
                                    )
                                }
                        }

                        val start = JSONObject(content)
                        val productId = start.optString("productId")
                        val developerPayload = start.optString("developerPayload")
                        // A missing priceType reads as 1. A value matching none of the three
                        // IapClient.PriceType constants falls to the empty else and starts
                        // nothing.
                        val priceType = start.optInt("priceType", 1)
                        val client = Iap.getIapClient(activity)
                        when (priceType) {
                            IapClient.PriceType.IN_APP_CONSUMABLE -> {
                                // Each branch passes startHuaweiPay a lambda that starts the
                                // purchase through IapResultHelper with a new HuaweiPayCallback.
                                // The three branches differ only in that callback's final
                                // argument: 1, 0 or 2.
                                payOrder.startHuaweiPay(
                                    client,
                                    priceType,
                                    productId,
                                    payOrder.orderId!!
                                ) {
                                    IapResultHelper.startPurchase(
                                        activity, client, productId,
                                        developerPayload, priceType,
                                        HuaweiPayCallback(
                                            priceType,
                                            productId,
                                            payOrder,
                                            activity,
                                            client,
                                            1
                                        )
                                    )
                                }
                            }

                            IapClient.PriceType.IN_APP_NONCONSUMABLE -> {
                                payOrder.startHuaweiPay(
                                    client,
                                    priceType,
                                    productId,
                                    payOrder.orderId!!
                                ) {
                                    IapResultHelper.startPurchase(
                                        activity, client, productId,
                                        developerPayload, priceType,
                                        HuaweiPayCallback(
                                            priceType,
                                            productId,
                                            payOrder,
                                            activity,
                                            client,
                                            0
                                        )
                                    )
                                }
                            }

                            IapClient.PriceType.IN_APP_SUBSCRIPTION -> {
                                payOrder.startHuaweiPay(
                                    client,
                                    priceType,
                                    productId,
                                    payOrder.orderId!!
                                ) {
                                    IapResultHelper.startPurchase(
                                        activity, client, productId,
                                        developerPayload, priceType,
                                        HuaweiPayCallback(
                                            priceType,
                                            productId,
                                            payOrder,
                                            activity,
                                            client,
                                            2
                                        )
                                    )
                                }
                            }

                            else -> {}
                        }
                    } catch (e: Exception) {
                        WelderexLogApi.exception(payOrder.logTag, e)
                        payOrder.handlePayResult(payOrder.orderId, false, null)
                    }
                }

                "honorpay", "honor_agreement" -> {
                    // The Honor starter receives the whole orderData rather than values read here.
                    payOrder.startHonorPay(activity, order.orderData!!)
                }
            }
        } else {
            // With empty content, state 4 is reported as success with a null order id. Any other
            // state shows the order-creation failure toast.
            if (order.state == 4) {
                payOrder.handlePayResult(null, true)
            } else {
                WelderexLogApi.eLog("startPay() order.php request error content=${content}!")
                WelderexAppUiApi.showToast(R.pay_module_order_create_failed)
            }
        }
    }
}
