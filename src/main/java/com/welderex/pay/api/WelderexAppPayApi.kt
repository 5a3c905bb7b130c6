// The app's payment module entry: no pay channel is available, so every payment answers unpaid.
package com.welderex.pay.api

import android.app.Activity
import android.content.Intent
import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo
import com.welderex.log.api.WelderexLogApi

object WelderexAppPayApi {
    private const val TAG = "WelderexAppPayApi"

    /** Prepares the pay channels for this page; none can be had here, so it only logs. */
    @JvmStatic
    fun startPayService(activity: Activity?) {
        WelderexLogApi.debug(TAG, "startPayService(${activity?.javaClass?.simpleName}) no pay channel available")
    }

    /** Starts a payment; without a pay channel the callback gets an unpaid result. */
    @JvmStatic
    fun startPay(
        activity: Activity?,
        productId: String?,
        payChannelId: String?,
        money: String?,
        paymentNumber: String?,
        payCallback: ((AppPurchaseResultInfo) -> Unit)? = null,
    ) {
        WelderexLogApi.error(TAG, "startPay() productId=$productId channel=$payChannelId money=$money: payment not available")
        payCallback?.invoke(AppPurchaseResultInfo(null, false))
    }

    /** Result of a Huawei IAP page; there is none here. */
    @JvmStatic
    fun onHuaweiPayCallBack(requestCode: Int, resultCode: Int, data: Intent?) {
        WelderexLogApi.debug(TAG, "onHuaweiPayCallBack($requestCode, $resultCode) ignored")
    }
}
