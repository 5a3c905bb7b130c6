package com.welderex.framework.repo.pay.pojo;

/**
 * Result handed to a purchase callback: the order id and whether the payment went through, plus
 * whether the "purchased" dialog was already shown for it.
 */
public class AppPurchaseResultInfo {

    private final String orderId;
    private final boolean payStatus;
    private boolean hasShowPurchasedDialog;

    public AppPurchaseResultInfo(String orderId, boolean payStatus) {
        this.orderId = orderId;
        this.payStatus = payStatus;
    }

    public String getOrderId() { return orderId; }

    public boolean getPayStatus() { return payStatus; }

    public boolean getHasShowPurchasedDialog() { return hasShowPurchasedDialog; }

    public void setHasShowPurchasedDialog(boolean shown) { this.hasShowPurchasedDialog = shown; }
}
