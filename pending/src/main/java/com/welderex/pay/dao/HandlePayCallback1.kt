/*
 * Finishes a payment after the store returns. On the calling thread it sends each receipt string
 * in hmsPayInAppPurchaseDataList to the server for the Huawei and Honor pay types, then calls
 * WelderexAppRequestApi.auth with the order's grant; a loading dialog is shown and later dismissed
 * through payOrder.mainHandler. All UI work after that runs in one runnable on mainHandler, chosen
 * by payOrder.payType. A kept receipt reply with state 8 on a non-subscription order shows its
 * message and stops there. Otherwise an authorization check either offers the failed-purchase
 * dialog, whose action calls payOrder.handlePayResult again, or reports success through
 * payOrder.resultCallback; Huawei and Honor subscriptions first show a subscription dialog.
 */
package com.welderex.pay.dao

import android.text.TextUtils
import androidx.appcompat.app.AppCompatDialog
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.repo.network.pojo.PayReceiptNotifyBean
import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo
import com.welderex.log.api.WelderexLogApi
import com.welderex.plugin.honor.honorapi.HonorIapRequestHelper
import com.welderex.plugin.honor.honorapi.HonorPurchaseProductInfo
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.StartIapActivityReq
import welderex.hub.AppContextHolder
import welderex.hub.IapResultCallback
import welderex.hub.R
import java.text.DecimalFormat

/**
 * Constructor values are captured once. hmsPayIsReceiptPurchases and a non-empty
 * hmsPayInAppPurchaseDataList gate the receipt loop, and hmsPayPriceType 2 selects the
 * subscription path. When the failed-purchase dialog calls handlePayResult again, orderId,
 * hmsPayPriceType, the receipt flag and the list are passed back unchanged.
 */
internal class HandlePayCallback1(
    private val payOrder: PayOrder,
    private val hmsPayIsReceiptPurchases: Boolean,
    private val hmsPayInAppPurchaseDataList: MutableList<String>?,
    private val orderId: String?,
    private val inAppPurchaseData: Any?,
    private val hmsPayPriceType: Int?,
) :
    () -> Unit {

    override fun invoke() {
        // Both locals are written inside lambdas and read in the later runnable, so they are
        // captured vars. receiptNotifyBean stays null unless some receipt reply has state 8.
        var receiptNotifyBean: PayReceiptNotifyBean? = null
        var dialog: AppCompatDialog? = null
        // The loading dialog is created inside a posted runnable, so dialog is only set once the
        // main looper runs it. The dismiss at the end is posted later through mainHandler, so on
        // the same looper it is queued behind this one.
        payOrder.mainHandler.post {
            dialog = WelderexAppUiApi.showLoadingDialog(
                payOrder.activityRef?.get(),
                R.pay_module_verify
            )
        }

        // Only the four Huawei and Honor pay types send receipts. Any other payType, including
        // null, goes straight to authorization with receiptNotifyBean still null.
        when (payOrder.payType) {
            "huaweipay", "huawei_agreement" -> {
                if (hmsPayIsReceiptPurchases && !hmsPayInAppPurchaseDataList.isNullOrEmpty()) {
                    for (inAppPurchaseData in hmsPayInAppPurchaseDataList) {
                        // Each receipt string is sent in its own request with the same order id,
                        // payGrant and grants. orderId must be non-null whenever this loop runs.
                        val bean = WelderexAppRequestApi.receiptDataNotify(
                            payOrder.payType!!,
                            payOrder.payGrant,
                            payOrder.grants,
                            orderId!!,
                            inAppPurchaseData
                        )
                        // A later reply without state 8 does not clear an earlier match, so the
                        // last state-8 reply wins. Replies with states 8, 0, 8 keep the third
                        // bean; replies with states 0, 8, 0 keep the second.
                        if (bean?.state == 8) {
                            receiptNotifyBean = bean
                        }
                        // The log prints the kept bean's state, not this reply's, so it can show
                        // an earlier match or null.
                        WelderexLogApi.nLog("[华为支付][检查商品购买状态] receiptDataNotify() payGrant=${payOrder.payGrant} payReceiptNotifyBean state=${receiptNotifyBean?.state}")
                    }
                }
            }

            "honorpay", "honor_agreement" -> {
                if (hmsPayIsReceiptPurchases && !hmsPayInAppPurchaseDataList.isNullOrEmpty()) {
                    for (inAppPurchaseData in hmsPayInAppPurchaseDataList) {
                        val bean = WelderexAppRequestApi.receiptDataNotify(
                            payOrder.payType!!,
                            payOrder.payGrant,
                            payOrder.grants,
                            orderId!!,
                            inAppPurchaseData
                        )
                        if (bean?.state == 8) {
                            receiptNotifyBean = bean
                        }
                        WelderexLogApi.nLog("[荣耀支付][检查商品购买状态] receiptDataNotify() payGrant=${payOrder.payGrant} payReceiptNotifyBean state=${receiptNotifyBean?.state}")
                    }
                }
            }
        }

        var grant: String? = null
        // payGrant takes priority. grant records which grant isAuthorize checks later.
        if (!payOrder.payGrant.isNullOrEmpty()) {
            grant = payOrder.payGrant!!
            WelderexAppRequestApi.auth(payOrder.payGrant!!)
        } else if (!payOrder.grants.isNullOrEmpty()) {
            // With only grants set, the first entry is the one checked later, while auth receives
            // the whole list. With both empty, grant stays null and auth is not called.
            grant = payOrder.grants!![0]
            WelderexAppRequestApi.auth(payOrder.grants!!)
        }

        // Everything from here runs on the main looper, after the request calls above have
        // returned.
        payOrder.mainHandler.post {
            // The ?. call skips dismissal when dialog was left null.
            dialog?.dismiss()

            when {
                payOrder.payType == "huaweipay" ||
                        payOrder.payType == "huawei_agreement" -> {
                    // as? yields null when the stored purchase data is not an InAppPurchaseData.
                    // The subscription dialog below then falls to its log branch.
                    val inAppPurchaseData = this.inAppPurchaseData as? InAppPurchaseData
                    // A kept state-8 receipt on a non-subscription order ends here. The user sees
                    // the reply's msg and acc_str on two lines, and neither the auth check nor
                    // resultCallback runs.
                    if (receiptNotifyBean?.state == 8 &&
                        hmsPayPriceType != 2
                    ) {
                        val context = payOrder.activityRef?.get()
                        // Without a live activity the receipt message is only logged and the
                        // runnable returns, which also skips resultCallback.
                        if (context == null) {
                            WelderexLogApi.eLog("${payOrder.logTag}->handlePayCallback() context is null")
                            return@post
                        }
                        val msg =
                            receiptNotifyBean!!.msg + "\n" + receiptNotifyBean!!.acc_str
                        WelderexAppUiApi.showWelderexCommonDialog(
                            context,
                            context.getString(R.hub_title_friendly_tips),
                            msg,
                            context.getString(R.hub_action_i_known),
                            { dialog -> dialog?.dismiss() },
                            null
                        )
                        return@post
                    }

                    // grant is null when neither payGrant nor grants was set. The result decides
                    // between the failure dialog and reporting success.
                    val authBool = WelderexAppAuthApi.isAuthorize(grant, false)
                    if (!authBool) {
                        WelderexLogApi.nLog("startPay() pay success and auth failed showPurchaseFailedDialog()!")
                        // The dialog's action calls handlePayResult again with result true and the
                        // same order values. The purchase object is not passed on this call.
                        payOrder.showPurchaseFailedDialog(payOrder.activityRef?.get()) {
                            payOrder.handlePayResult(
                                orderId, true,
                                hmsPayPriceType,
                                hmsPayIsReceiptPurchases,
                                hmsPayInAppPurchaseDataList
                            )
                        }
                    } else {
                        WelderexLogApi.nLog("startPay() pay success and auth success [payCallback] and showPurchaseSuccessDialog()")
                        // Subscription orders show a subscription summary before reporting, and
                        // the callback then says a purchased dialog was shown.
                        if (hmsPayPriceType == 2) {
                            // 订阅商品
                            val context = payOrder.activityRef?.get()
                            if (context != null && inAppPurchaseData != null) {
                                val decimalFormat = DecimalFormat("0.##")
                                // renewPrice is used when positive, otherwise price. The value is
                                // divided by 100 and printed with at most two decimals, so 1299
                                // shows as 12.99, 1250 as 12.5 and 1500 as 15.
                                val price = if (inAppPurchaseData.renewPrice > 0) {
                                    inAppPurchaseData.renewPrice
                                } else {
                                    inAppPurchaseData.price
                                }
                                val formatPrice = decimalFormat.format(price / 100f)
                                // The message template receives the product name, the expiration
                                // date in the year-month-day pattern shown, and the formatted
                                // price. The second button opens subscription management.
                                WelderexAppUiApi.showWelderexCommonDialog(
                                    context,
                                    context.getString(R.hub_title_has_subscription),
                                    context.getString(
                                        R.hub_context_has_subscription,
                                        inAppPurchaseData.productName,
                                        WelderexAppEnvApi.getDateFormat(
                                            inAppPurchaseData.expirationDate,
                                            "yyyy年MM月dd日"
                                        ),
                                        formatPrice
                                    ),
                                    context.getString(R.hub_action_i_known),
                                    { dialog -> dialog?.dismiss() },
                                    context.getString(R.hub_action_manage),
                                    { dialog ->
                                        dialog?.dismiss()
                                        // 跳转到华为订阅管理界面
                                        val activity =
                                            AppContextHolder.getApplication().currentActivity
                                        val productId = inAppPurchaseData.productId
                                        val startIapActivityReq = StartIapActivityReq()
                                        // An empty productId opens the general subscription
                                        // manager; otherwise the edit page for that product's
                                        // subscription opens.
                                        if (TextUtils.isEmpty(productId)) {
                                            // 订阅页
                                            startIapActivityReq.type =
                                                StartIapActivityReq.TYPE_SUBSCRIBE_MANAGER_ACTIVITY
                                        } else {
                                            // 单次商品订阅详情页
                                            startIapActivityReq.type =
                                                StartIapActivityReq.TYPE_SUBSCRIBE_EDIT_ACTIVITY
                                            startIapActivityReq.subscribeProductId = productId
                                        }
                                        // The IAP client and both listeners use the application's
                                        // current activity rather than activityRef. Separate
                                        // IapResultCallback instances handle success and failure.
                                        Iap.getIapClient(activity)
                                            .startIapActivity(startIapActivityReq)
                                            .addOnSuccessListener(IapResultCallback(activity))
                                            .addOnFailureListener(IapResultCallback(activity))
                                    },
                                )
                            } else {
                                WelderexLogApi.eLog("${payOrder.logTag}->handlePayCallback() context=$context is null or inAppPurchaseInfo=$inAppPurchaseData is null")
                            }

                            // On this subscription path success is always reported with
                            // hasShowPurchasedDialog set to true.
                            payOrder.resultCallback?.let { callback ->
                                AppPurchaseResultInfo(orderId, true).let {
                                    it.setHasShowPurchasedDialog(true)
                                    callback(it)
                                }
                            }
                        } else {
                            // Non-subscription Huawei purchases report success without a dialog,
                            // so hasShowPurchasedDialog is false.
                            payOrder.resultCallback?.let { callback ->
                                AppPurchaseResultInfo(orderId, true).let {
                                    it.setHasShowPurchasedDialog(false)
                                    callback(it)
                                }
                            }
                        }
                    }
                }

                payOrder.payType == "honorpay" ||
                        payOrder.payType == "honor_agreement" -> {
                    // The Honor path wraps the raw purchase object in HonorPurchaseProductInfo
                    // instead of casting it. The receipt and auth checks that follow mirror the
                    // Huawei branch.
                    val inAppPurchaseData = HonorPurchaseProductInfo(this.inAppPurchaseData)
                    if (receiptNotifyBean?.state == 8 &&
                        hmsPayPriceType != 2
                    ) {
                        val context = payOrder.activityRef?.get()
                        if (context == null) {
                            WelderexLogApi.eLog("${payOrder.logTag}->handlePayCallback() context is null")
                            return@post
                        }
                        val msg =
                            receiptNotifyBean!!.msg + "\n" + receiptNotifyBean!!.acc_str
                        WelderexAppUiApi.showWelderexCommonDialog(
                            context,
                            context.getString(R.hub_title_friendly_tips),
                            msg,
                            context.getString(R.hub_action_i_known),
                            { dialog -> dialog?.dismiss() },
                            null
                        )
                        return@post
                    }

                    val authBool = WelderexAppAuthApi.isAuthorize(grant, false)
                    if (!authBool) {
                        WelderexLogApi.nLog("startPay() pay success and auth failed showPurchaseFailedDialog()!")
                        payOrder.showPurchaseFailedDialog(payOrder.activityRef?.get()) {
                            payOrder.handlePayResult(
                                orderId, true,
                                hmsPayPriceType,
                                hmsPayIsReceiptPurchases,
                                hmsPayInAppPurchaseDataList
                            )
                        }
                    } else {
                        WelderexLogApi.nLog("startPay() pay success and auth success [payCallback] and showPurchaseSuccessDialog()")
                        if (hmsPayPriceType == 2) {
                            // 订阅商品
                            val context = payOrder.activityRef?.get()
                            if (context != null && !inAppPurchaseData.hasProductInfo()) {
                                // Unlike the Huawei dialog, the date comes from cancelTime parsed
                                // as a Long, or 0 when it is missing or not numeric. The price is
                                // inserted as the wrapper provides it, without dividing by 100.
                                // The manage button hands the current activity and productId to
                                // HonorIapRequestHelper.showSubscription.
                                WelderexAppUiApi.showWelderexCommonDialog(
                                    context,
                                    context.getString(R.hub_title_has_subscription),
                                    context.getString(
                                        R.hub_context_has_subscription,
                                        inAppPurchaseData.productName,
                                        WelderexAppEnvApi.getDateFormat(
                                            inAppPurchaseData.cancelTime?.toLongOrNull()
                                                ?: 0L,
                                            "yyyy年MM月dd日"
                                        ),
                                        inAppPurchaseData.price
                                    ),
                                    context.getString(R.hub_action_i_known),
                                    { dialog -> dialog?.dismiss() },
                                    context.getString(R.hub_action_manage),
                                    { dialog ->
                                        dialog?.dismiss()
                                        // 跳转到荣耀订阅管理界面
                                        HonorIapRequestHelper.showSubscription(
                                            AppContextHolder.getApplication().currentActivity,
                                            inAppPurchaseData.productId
                                        )
                                    },
                                )
                            } else {
                                WelderexLogApi.eLog("${payOrder.logTag}->handlePayCallback() context=$context is null or inAppPurchaseInfo=$inAppPurchaseData is null")
                            }

                            // As on the Huawei path, the subscription branch reports
                            // hasShowPurchasedDialog true.
                            payOrder.resultCallback?.let { callback ->
                                AppPurchaseResultInfo(orderId, true).let {
                                    it.setHasShowPurchasedDialog(true)
                                    callback(it)
                                }
                            }
                        } else {
                            payOrder.resultCallback?.let { callback ->
                                AppPurchaseResultInfo(orderId, true).let {
                                    it.setHasShowPurchasedDialog(false)
                                    callback(it)
                                }
                            }
                        }
                    }
                }

                else -> {
                    // receiptNotifyBean is only set for the Huawei and Honor types. For every
                    // payType reaching this branch, this check is therefore false and control goes
                    // straight to the auth check.
                    if (receiptNotifyBean?.state == 8 &&
                        hmsPayPriceType != 2
                    ) {
                        val context = payOrder.activityRef?.get()
                        if (context == null) {
                            WelderexLogApi.eLog("${payOrder.logTag}->handlePayCallback() context is null")
                            return@post
                        }
                        val msg =
                            receiptNotifyBean!!.msg + "\n" + receiptNotifyBean!!.acc_str
                        WelderexAppUiApi.showWelderexCommonDialog(
                            context,
                            context.getString(R.hub_title_friendly_tips),
                            msg,
                            context.getString(R.hub_action_i_known),
                            { dialog -> dialog?.dismiss() },
                            null
                        )
                        return@post
                    }

                    val authBool = WelderexAppAuthApi.isAuthorize(grant, false)
                    if (!authBool) {
                        WelderexLogApi.nLog("startPay() pay success and auth failed showPurchaseFailedDialog()!")
                        payOrder.showPurchaseFailedDialog(payOrder.activityRef?.get()) {
                            payOrder.handlePayResult(
                                orderId, true,
                                hmsPayPriceType,
                                hmsPayIsReceiptPurchases,
                                hmsPayInAppPurchaseDataList
                            )
                        }
                    } else {
                        WelderexLogApi.nLog("startPay() pay success and auth success [payCallback] and showPurchaseSuccessDialog()")
                        // Other pay types never show a subscription dialog, so success always
                        // reports hasShowPurchasedDialog false.
                        payOrder.resultCallback?.let { callback ->
                            AppPurchaseResultInfo(orderId, true).let {
                                it.setHasShowPurchasedDialog(false)
                                callback(it)
                            }
                        }
                    }
                }
            }
        }
    }
}
