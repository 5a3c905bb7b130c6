/*
 * Returns a suspend block that signs in with a third-party identity and then routes the user
 * according to the server's answer. The remote call runs on the IO dispatcher, and the rest of the
 * block runs in the caller's context. State 1 completes the login locally. State 4 on an
 * AccountLoginBean means the identity must be tied to a mobile number, so the identity is kept in
 * SignInHelper and this activity hands off to one-key login or the bind-mobile screen. Any other
 * result shows the server message.
 */
package welderex.hub

import android.content.Intent

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.welderex.account.repo.network.pojo.AccountLoginBean
import com.welderex.account.ui.WelderexOtherLoginActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The caller must run the returned block in a CoroutineScope; both async and the later launch use
 * that scope, so cancelling it also cancels the request.
 */
fun WelderexOtherLoginActivity.otherLoginBindCoroutine(displayName: String?, photoUrl: String?, type: Int, openId: String?): suspend CoroutineScope.() -> Unit = {
    showLoadingDialog(R.string.logining, true)
    val data = async(Dispatchers.IO) {
        // Only type and openId are sent; every other argument is null.
        RemoteApi.otherLogin(type, null, null, null, null, openId, null, null, null, null)
    }.await()
    if (data.state == 1) {
        SharedPrefDelegate.KeyValueStore["0019"] = 3
        hideLoadingDialog()
        val userInfo = WelderexAppAccountApi.loginUserInfo
        // The provider's name fills the nickname only when the stored one is empty. When
        // loginUserInfo is null, the safe calls make both assignments no-ops.
        if (!displayName.isNullOrEmpty() && (userInfo?.nickname.isNullOrEmpty())) {
            userInfo?.nickname = displayName
        }
        if (!photoUrl.isNullOrEmpty() && (userInfo?.iconUrl.isNullOrEmpty())) {
            userInfo?.iconUrl = photoUrl
        }

        WelderexAppAccountApi.saveUserInfo(userInfo)
        // onLoginSuccess is launched on Main and not awaited, so this block can return before it
        // runs.
        this@otherLoginBindCoroutine.launch(Dispatchers.Main) {
            onLoginSuccess()
        }
    } else {
        hideLoadingDialog()
        if (data is AccountLoginBean && data.state == 4) {
            WelderexAppUiApi.showSnackbar(window, R.string.thirdpard_auth_success)
            // These four fields hold the provider identity after this activity finishes; the
            // follow-up screens receive only pendingIntent explicitly.
            SignInHelper.accountType = type
            SignInHelper.openId = openId
            SignInHelper.accountName = displayName
            SignInHelper.accountIcon = photoUrl

            // targetIntent is read before either finish() call so it can be forwarded.
            val pendingIntent: Intent? = this@otherLoginBindCoroutine.targetIntent
            // pendingSignIn is false when the activity was recreated.
            SignInHelper.pendingSignIn = !isRecreate
            val oneKeyLoginPreIntStatus by SharedPrefDelegate("0018", false)
            WelderexLogApi.debug(SignInHelper.SignInUtil.logTag(), "bindMobileAfterOtherAuth() oneKeyLoginPreIntStatus=$oneKeyLoginPreIntStatus isOneKeyLoginAuthPage=${SignInHelper.pendingSignIn}")
            // The order differs between branches: the one-key path finishes before opening the
            // next screen, and the bind-mobile path opens it first and then finishes.
            if (oneKeyLoginPreIntStatus) {
                finish()
                WelderexLogApi.nLog("bindMobileWithAliyun accountType=${SignInHelper.accountType} openId=${SignInHelper.openId} displayName=${SignInHelper.accountName} photoUrl=${SignInHelper.accountIcon}")

                SignInHelper.SignInUtil.prepareOneKeyLogin()
                SignInHelper.SignInUtil.openOneKeyLogin(this@otherLoginBindCoroutine, null, null, pendingIntent, true)
            } else {
                SignInHelper.SignInUtil.openBindMobile(this@otherLoginBindCoroutine, pendingIntent)
                finish()
            }

        } else {
            // Every other state is reported with the server's message, including state 4 on a bean
            // that is not an AccountLoginBean.
            WelderexAppUiApi.showSnackbar(window, data.msg)
        }
    }

}
