package com.welderex.account.ui

import android.app.Activity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import welderex.hub.AccountLoginRequest

/**
 * The sign-up page's register step: the mail and password go to the account server through the
 * app's account request with password (type 4, as the sign-on page's password login). On state 1
 * the page closes with RESULT_OK (the sign-on page then closes too); otherwise the msg shows.
 */
suspend fun registerUser(activity: WelderexSignUpActivity, email: String, password: String) {
    activity.showLoading(R.string.logining, true)
    val result = withContext(Dispatchers.IO) {
        AccountLoginRequest.requestLoginV2(4, email, null, password, null, null, null, null, null, null)
    }
    activity.hideLoading()
    if (result.state == 1) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    } else {
        WelderexAppUiApi.showSnackbar(activity.window, result.msg)
    }
}
