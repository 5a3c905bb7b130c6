// Stand-in for Huawei HMS account kit (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

/** HUAWEI ID sign-in. Without HMS Core it is not available: every sign-in fails. */
public final class AccountAuthManager {
    /** Status code of the failures below. */
    public static final int STATUS_UNAVAILABLE = -1;

    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService() {
            @Override
            public Task<AuthAccount> silentSignIn() {
                return unavailable();
            }

            /** An intent nothing answers: there is no HMS sign-in page on this device. */
            @Override
            public Intent getSignInIntent() {
                return new Intent();
            }
        };
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        return unavailable();
    }

    private static Task<AuthAccount> unavailable() {
        return Task.forException(new ApiException(
                new Status(STATUS_UNAVAILABLE, "HUAWEI ID sign-in is not available")));
    }
}
