/*
 * Records a login. It quits the current account and, when the response has a user, saves an
 * account record built from that user and the given credentials. It then stores a refresh-based
 * time value and reports the logged-in state.
 */
package welderex.hub

import android.text.TextUtils

import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.account.repo.network.pojo.AccountLoginBean
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.db.pojo.AppAccountInfo

object LoginAccountSaver {
    fun saveLoginAccount(
        result: AccountLoginBean,
        accountType: Int,
        mobile: String?,
        email: String?,
        password: String?,
        openid: String?
    ) {
        // Quitting runs before the user check, so a response without a user still leaves no
        // account signed in.
        WelderexAppAccountApi.quitCurrentAccount()
        result.user ?: return
        val appInfo = AppAccountInfo()
        appInfo.uid = result.user!!.uid
        appInfo.auth = result.user!!.auth
        appInfo.accountType = accountType
        appInfo.mobile = mobile
        appInfo.openid = openid
        appInfo.password = password
        appInfo.email = email

        // The username prefers mobile and falls back to email when mobile is null or empty.
        val loginName = if (TextUtils.isEmpty(mobile)) {
            email
        } else {
            mobile
        }
        appInfo.username = loginName
        appInfo.loginTime = WelderexAppEnvApi.Companion.ts
        appInfo.haspwd = if (TextUtils.isEmpty(password)) "0" else "1"
        WelderexAppAccountApi.saveUserInfo(appInfo)
        // The stored value is servertime plus refresh times 1000; a refresh of 7200 adds
        // 7,200,000. Nothing is stored when refresh is zero or negative.
        if (result.user!!.refresh > 0) {
            KeyValueStore["0015"] =
                WelderexAppEnvApi.Companion.servertime + result.user!!.refresh * 1000L
        }
        WelderexAccountModuleApi.notifyLoginState(AppBaseApplication.instance, true)
    }

}
