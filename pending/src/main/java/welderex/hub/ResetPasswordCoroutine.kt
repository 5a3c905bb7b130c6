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
    completion: Continuation<ResetPasswordCoroutine>?
) : AritySuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var label = 0
    /**
     * Holds the scope given to create. Label 0 uses it to start the IO request.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = ResetPasswordCoroutine(activity, account, verifyCode, completion as Continuation<ResetPasswordCoroutine>)
        coroutine.scope = value
        return coroutine as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ResetPasswordCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var outcome: Any? = result
        val host = activity
        // Label 0 shows loading, starts the request on IO and suspends on await. Label is set
        // first, so the resume enters 1 with the bean in result.
        when ((label)) {
            0 -> {
                ResultHelper.throwOnFailure(result)
                val coroutineScope = this.scope as CoroutineScope
                host.showLoading(R.string.validating, true)
                val deferred = coroutineScope.async(Dispatchers.IO, block = FetchResetPasswordRequest(account, verifyCode, null))
                label = 1
                outcome = deferred.await(this)

                if (outcome === suspended) {
                    return suspended

                }
            }
            1 -> ResultHelper.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val bean = outcome as AccountResetPwdBean
        // State 1 means the code was accepted. Keep the token, swap the verify step for the reset
        // step, relabel the button and focus the password input.
        if (bean.state == 1) {
            host.hideLoading()
            host.resetToken = bean.token
            (host.getBinding() as ActivityForgetPasswordBinding).verifyStep.container.setVisibility(View.GONE)
            (host.getBinding() as ActivityForgetPasswordBinding).resetStep.container.setVisibility(View.VISIBLE)
            (host.getBinding() as ActivityForgetPasswordBinding).submitButton.setText(R.string.title_confirm)
            (host.getBinding() as ActivityForgetPasswordBinding).resetStep.passwordInput.requestFocus()
        } else {
            // Every other state, including the -17 error bean, hides loading and shows the bean
            // message.
            host.hideLoading()
            WelderexAppUiApi.showSnackbar(host.window, bean.msg)
        }
        return Unit
    }
}
