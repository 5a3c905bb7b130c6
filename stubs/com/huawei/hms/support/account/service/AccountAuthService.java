// Stand-in for Huawei HMS account kit (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.support.account.service;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.feature.service.AuthService;

public interface AccountAuthService extends AuthService {
    Task<AuthAccount> silentSignIn();
}
