/*
 * Receives the outcome of an HMS IAP purchase-intent request for one order, then moves the payment
 * along or marks the order failed. All inputs are fixed at construction. type only picks which
 * continuation object onSuccess passes to the application's startPay; logging and failure handling
 * are the same for every type. orderInfo is read in both callbacks, so it must not be null.
 */
package com.welderex.pay.dao;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.welderex.framework.base.AppBaseApplication;
import com.welderex.log.api.WelderexLogApi;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.PurchaseIntentResult;

import welderex.hub.AppContext;
import welderex.hub.PurchaseCallback;

public final class HuaweiPayCallback implements PurchaseCallback {
    /**
     * 0 and 1 each select their own continuation; any other value, such as 2 or -1, takes the
     * default branch.
     */
    public final int type;
    public final int priceType;
    public final String productId;
    public final PayOrder orderInfo;
    public final FragmentActivity activity;
    public final IapClient iapClient;

    public HuaweiPayCallback(int priceType, String productId, PayOrder orderInfo, FragmentActivity activity, IapClient client, int type) {
        this.type = type;
        this.priceType = priceType;
        this.productId = productId;
        this.orderInfo = orderInfo;
        this.activity = activity;
        this.iapClient = client;
    }


    @Override
    public final void onSuccess(Object object) {
            switch (type) {
                case 0:
                    // The cast throws ClassCastException if the success object is not a
                    // PurchaseIntentResult; the result is only logged here, never inspected.
                    PurchaseIntentResult result = (PurchaseIntentResult) object;
                    WelderexLogApi.INSTANCE.nLog("[华为支付][hms创建订单] createPurchaseIntent()->onSuccess() priceType=" + priceType + " productId=" + productId + " orderId=" + orderInfo.orderId + " result=" + result);
                    AppBaseApplication.Companion.getClass();
                    // startPay receives the activity together with a continuation holding the
                    // order, IAP client, price type and product id.
                    AppContext.getApplication().startPay(activity, new DaoAppPay$onHuaweiPayStart$2$1$onSuccess$1(orderInfo, iapClient, priceType, productId));
                    return;
                case 1:
                    result = (PurchaseIntentResult) object;
                    WelderexLogApi.INSTANCE.nLog("[华为支付][hms创建订单] createPurchaseIntent()->onSuccess() priceType=" + priceType + " productId=" + productId + " orderId=" + orderInfo.orderId + " result=" + result);
                    AppBaseApplication.Companion.getClass();
                    AppContext.getApplication().startPay(activity, new DaoAppPay$onHuaweiPayStart$3$1$onSuccess$1(orderInfo, iapClient, priceType, productId));
                    return;
                default:
                    result = (PurchaseIntentResult) object;
                    WelderexLogApi.INSTANCE.nLog("[华为支付][hms创建订单] createPurchaseIntent()->onSuccess() priceType=" + priceType + " productId=" + productId + " orderId=" + orderInfo.orderId + " result=" + result);
                    AppBaseApplication.Companion.getClass();
                    // Same steps as the other branches, using the default continuation.
                    AppContext.getApplication().startPay(activity, new DaoAppPay$onHuaweiPayStart$4$1$onSuccess$1(orderInfo, iapClient, priceType, productId));
                    return;
            }
    }

    @Override
    public final void onFail(Exception exception) {
        switch (type){
            case 0:
                // Every type logs the failure's full stack trace and updates the same order with
                // identical arguments: false for both boolean arguments and null as the sixth.
                WelderexLogApi.INSTANCE.nLog("[华为支付][hms创建订单] createPurchaseIntent()->onFail() orderId=" + orderInfo.orderId + " error=" + Log.getStackTraceString(exception));
                PayOrder.updateOrderStatus(orderInfo, orderInfo.orderId, false, priceType, false, null, 56);
                return;
            case 1:
                WelderexLogApi.INSTANCE.nLog("[华为支付][hms创建订单] createPurchaseIntent()->onFail() orderId=" + orderInfo.orderId + " error=" + Log.getStackTraceString(exception));
                PayOrder.updateOrderStatus(orderInfo, orderInfo.orderId, false, priceType, false, null, 56);
                return;
            default:
                WelderexLogApi.INSTANCE.nLog("[华为支付][hms创建订单] createPurchaseIntent()->onFail() orderId=" + orderInfo.orderId + " error=" + Log.getStackTraceString(exception));
                PayOrder.updateOrderStatus(orderInfo, orderInfo.orderId, false, priceType, false, null, 56);
        }

    }
}
