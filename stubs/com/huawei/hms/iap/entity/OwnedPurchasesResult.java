// Stand-in for Huawei HMS in-app purchases (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Result;

import java.util.List;

public class OwnedPurchasesResult extends Result {
    private List<String> inAppPurchaseDataList;
    private String continuationToken;

    /** Purchase records as JSON text (see InAppPurchaseData). */
    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public String getContinuationToken() {
        return continuationToken;
    }
}
