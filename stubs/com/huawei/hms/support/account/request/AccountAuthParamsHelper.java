// Stand-in for Huawei HMS account kit (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    public AccountAuthParamsHelper(AccountAuthParams params) {
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams();
    }
}
