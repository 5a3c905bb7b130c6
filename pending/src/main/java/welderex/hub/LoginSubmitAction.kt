/*
 * Submits a login using the parameters stored in SignOnState plus the flash values from the login
 * view, then updates the UI from the result.
 */
package welderex.hub

import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.framework.api.WelderexAppUiApi

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class LoginSubmitAction(val loginView: FlashLoginView) : () -> Unit {
    override fun invoke() {
        val loginParam = SignOnState.loginParam
        val loginType = SignOnState.loginType
        // A null login type falls back to 6, and every other unused argument is passed as null.
        val bean = LoginApi.login(
            loginType ?: 6, null, null, null, null, loginParam, null, null,
            loginView.flashmob, loginView.flashticket
        )
        val activity = loginView.activity
        // State 1 counts as success, and everything else is a failure that shows the message
        // returned in bean.
        if (bean.state == 1) {
            loginView.onLoginSucceeded()
            LoginApi.refreshLoginState()
            WelderexAppUiApi.showToast(R.string.login_success)
            val intent = loginView.targetIntent
            // The target intent is started only when it is non-null.
            if (intent?.javaClass != null) {
                loginView.context.startActivity(intent)
            }
            SignOnState.loginCallback.onLoginSuccess()
            activity.finish()
        } else {
            (activity as WelderexSignOnActivity).onLoginFailed()
            WelderexAppUiApi.showToast(bean.msg)
        }
    }
}
