// Stand-in for Huawei HMS in-app purchases (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** One purchase record, parsed from the JSON text HMS hands out. */
public class InAppPurchaseData {
    private final String productId;
    private final String productName;
    private final int purchaseState;
    private final String purchaseToken;
    private final boolean autoRenewing;
    private final long price;
    private final long renewPrice;
    private final long expirationDate;

    /**
     * Only these eight keys are read, while the HMS class exposes many more fields of the purchase
     * JSON.
     */
    public InAppPurchaseData(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        productId = obj.optString("productId", null);
        productName = obj.optString("productName", null);
        purchaseState = obj.optInt("purchaseState", -1);
        purchaseToken = obj.optString("purchaseToken", null);
        autoRenewing = obj.optBoolean("autoRenewing", false);
        price = obj.optLong("price", 0L);
        renewPrice = obj.optLong("renewPrice", 0L);
        expirationDate = obj.optLong("expirationDate", 0L);
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public long getPrice() {
        return price;
    }

    public long getRenewPrice() {
        return renewPrice;
    }

    public long getExpirationDate() {
        return expirationDate;
    }
}
