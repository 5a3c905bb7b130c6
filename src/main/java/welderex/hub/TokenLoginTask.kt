package welderex.hub

import android.app.Activity
import android.content.Intent
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppUiApi

/**
 * Signs in with the one-click page's token (SignInHelper.loginWithToken) through the app's flash
 * login (WelderexAppAccountApi.login): the page's token, or the number's token, is the flash ticket.
 * On success the page closes and [nextIntent] opens; on failure the page closes and, as for an
 * empty token, the bind-mobile page (third-party account) or the full sign-on page opens.
 */
class TokenLoginTask(
    private val activity: Activity?,
    private val nextIntent: Intent?,
    private val shanyanToken: String?,
    private val mobile: String?,
    private val mobileToken: String?,
    private val pageTitle: String?,
    private val defaultUserId: String?,
) : () -> Unit {
    override fun invoke() {
        val request = WelderexAppAccountApi.LoginRequestUtil()
        request.flashticket = if (!shanyanToken.isNullOrEmpty()) shanyanToken else mobileToken
        request.flashmob = mobile
        WelderexAppAccountApi.login(request, object : WelderexAppAccountApi.LoginCallback {
            override fun onLoginSuccess(accountId: String, finish: Int) {
                SignInHelper.resetAuthState()
                if (nextIntent != null) activity?.startActivity(nextIntent)
            }

            override fun onLoginFailure(message: String?) {
                SignInHelper.resetAuthState()
                WelderexAppUiApi.showToast(R.string.shanyan_mobile_login_exception)
                if (!SignInHelper.openId.isNullOrEmpty()) {
                    SignInHelper.bindMobileWithWelderex(activity, nextIntent)
                } else {
                    SignInHelper.signInWithWelderex(activity, pageTitle, defaultUserId, nextIntent, null, null)
                }
            }
        })
    }
}
