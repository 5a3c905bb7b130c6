// Stand-in for Huawei HMS in-app purchases (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.iap;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.StartIapActivityReq;
import com.huawei.hms.iap.entity.StartIapActivityResult;

public interface IapClient {
    Task<Void> consumeOwnedPurchase(ConsumeOwnedPurchaseReq request);

    Task<StartIapActivityResult> startIapActivity(StartIapActivityReq request);

    /** Kinds of product. */
    interface PriceType {
        int IN_APP_CONSUMABLE = 0;
        int IN_APP_NONCONSUMABLE = 1;
        int IN_APP_SUBSCRIPTION = 2;
    }
}
