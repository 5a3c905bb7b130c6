// Stand-in for Huawei HMS account kit (not served; HMS Core is absent): the members this app calls.
package com.huawei.hms.support.feature.service;

import android.content.Intent;

public interface AuthService {
    /** The intent of the interactive sign-in page. */
    Intent getSignInIntent();
}
