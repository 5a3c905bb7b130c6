package com.welderex.account.ui

import android.app.Activity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.repo.network.pojo.AccountLoginBean
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import welderex.hub.ApiUrls
import welderex.hub.LoginAccountSaver

/**
 * The sign-up page's register step: the mail and the password (hashed as the password login sends
 * it) go to the account server's register call, whose answer is stored as the signed-in account
 * (type 4, a password account). On state 1 the page closes with RESULT_OK (the sign-on page then
 * closes too); otherwise the msg shows.
 */
suspend fun registerUser(activity: WelderexSignUpActivity, email: String, password: String) {
    activity.showLoading(R.string.logining, true)
    val result = withContext(Dispatchers.IO) {
        val pwdcode = ApiUrls.hashPassword(password)
        val url = ApiUrls.apiRequestHelper.buildSignedUrl("passport.", "register.php?", WelderexAppEnvApi.getTs())
        WelderexAppRequestApi.jsonBeanRequest<AccountLoginBean>(url) { cdata ->
            cdata.put("email", email)
            pwdcode?.let { cdata.put("pwdcode", it) }
        }.also { if (it.state == 1) LoginAccountSaver.saveLoginAccount(it, 4, null, email, pwdcode, null) }
    }
    activity.hideLoading()
    if (result.state == 1) {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    } else {
        WelderexAppUiApi.showSnackbar(activity.window, result.msg)
    }
}
