// Stand-in for Huawei HMS account kit (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.support.account.request;

/** What a sign-in asks for; only the default request is used. */
public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams();

    AccountAuthParams() {
    }
}
