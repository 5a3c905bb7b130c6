// Stand-in for Huawei HMS in-app purchases (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Result;

public class PurchaseIntentResult extends Result {
}
