// Stand-in for Huawei HMS in-app purchases (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.iap;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.StartIapActivityReq;
import com.huawei.hms.iap.entity.StartIapActivityResult;
import com.huawei.hms.support.api.client.Status;

/** Entry to HMS in-app purchases. Without HMS Core every request fails: nothing is ever paid. */
public final class Iap {
    /** Status code of the failures below. */
    public static final int STATUS_UNAVAILABLE = -1;

    private Iap() {
    }

    public static IapClient getIapClient(Context context) {
        return new UnavailableIapClient();
    }

    private static final class UnavailableIapClient implements IapClient {
        private static <T> Task<T> unavailable() {
            return Task.forException(new IapApiException(
                    new Status(STATUS_UNAVAILABLE, "HMS Core in-app purchases are not available")));
        }

        @Override
        public Task<Void> consumeOwnedPurchase(ConsumeOwnedPurchaseReq request) {
            return unavailable();
        }

        @Override
        public Task<StartIapActivityResult> startIapActivity(StartIapActivityReq request) {
            return unavailable();
        }
    }
}
