/*
 * Runs the code-check step of the forget-password screen. It shows a loading state, then awaits
 * FetchResetPasswordRequest on the IO dispatcher. Depending on the reply, it either switches the
 * screen from the verify step to the reset step or shows the bean's message. The view calls run in
 * the context of the scope passed in, before and after the await, so that scope's context must
 * allow touching views.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.repo.network.pojo.AccountResetPwdBean
import com.welderex.account.ui.WelderexForgetPasswordActivity
import com.welderex.framework.api.WelderexAppUiApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.coroutines.Continuation

class ResetPasswordCoroutine(
    val activity: WelderexForgetPasswordActivity,
    val account: String,
    val verifyCode: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val host = activity
        // Shows loading, runs the request on IO and waits for the bean.
        host.showLoading(R.string.validating, true)
        // An async followed at once by await only moves the request onto IO. request() reports
        // network and parse failures through the bean's state instead of throwing.
        val outcome = scope.async(Dispatchers.IO) { FetchResetPasswordRequest(account, verifyCode, null).request() }.await()

        val bean = outcome as AccountResetPwdBean
        // Only state 1 moves on: the token is stored on the activity, the reset step replaces the
        // verify step, and focus goes to the password input. Any other state, including -1 and
        // -17, shows bean.msg in a snackbar.
        if (bean.state == 1) {
            host.hideLoading()
            host.resetToken = bean.token
            (host.getBinding() as ActivityForgetPasswordBinding).verifyStep.container.setVisibility(View.GONE)
            (host.getBinding() as ActivityForgetPasswordBinding).resetStep.container.setVisibility(View.VISIBLE)
            (host.getBinding() as ActivityForgetPasswordBinding).submitButton.setText(R.string.title_confirm)
            (host.getBinding() as ActivityForgetPasswordBinding).resetStep.passwordInput.requestFocus()
        } else {
            host.hideLoading()
            WelderexAppUiApi.showSnackbar(host.window, bean.msg)
        }
    }
}
