/*
 * Sends a password-reset verification code by SMS, voice call or email, and updates the
 * forgot-password screen to match the result. invoke first locks the get-code button, resets the
 * hint views and shows a loading dialog. It then runs ResetPwdRequestCoroutine on Dispatchers.IO
 * and awaits the returned bean. State 1 takes the success branch: a snackbar, voice or SMS view
 * changes, and a countdown timer. Any other state shows the server message or a no-network text,
 * unlocks the button and restores the voice-code views. Views are touched both before and after
 * the await, so the caller's scope must run on the main thread.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexForgetPasswordActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.repo.network.pojo.AppBaseRequestBean
import com.welderex.log.api.WelderexLogApi
import com.welderex.request.api.WelderexRequestClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.json.JSONObject

/**
 * 获取验证码网络请求
 */
class SendCodeCoroutine(
    private val activity: WelderexForgetPasswordActivity,
    private val isVoice: Boolean,
    private val account: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity) {
            // Locked so repeated taps cannot start a second request while this one is pending;
            // only the failure branch unlocks it here.
            requireViewBinding().layoutAccount.tvGetCode.isClickable = false
            // The voice path keeps the button text, because its progress is shown in the separate
            // voice-code views.
            if (!isVoice) requireViewBinding().layoutAccount.tvGetCode.text = getString(R.string.vcode_sending)
            requireViewBinding().tvCodeSentTip.visibility = View.GONE
            requireViewBinding().tvEmailCodeIntro.visibility = View.GONE
            // Restores the default intro text and blue colour, so the failure branch can show this
            // view again for email accounts.
            requireViewBinding().tvEmailCodeIntro.text = getString(R.string.email_code_intro)
            requireViewBinding().tvEmailCodeIntro.setTextColor(WelderexAppUiApi.getCompatColor(R.color.account_main_blue))
            showLoading(
                if (isVoice) {
                    R.string.register_get_voice_sms_ing
                } else {
                    R.string.register_get_sms_ing
                }, true
            )
            // The request runs on the IO dispatcher, and await suspends this coroutine without
            // blocking the main thread.
            val deferred = scope.async(Dispatchers.IO, block = ResetPwdRequestCoroutine(account, isVoice))
            val baseRequestBean = deferred.await()
            // ResetPwdRequestCoroutine reduces every success to state 1 with a null msg, so only
            // the state is checked here.
            if (baseRequestBean.state == 1) {
                hideLoading()
                // Decides whether the snackbar uses the mobile or the email wording for the
                // account.
                val isMobileAddress =
                    ValidationHolder.inputValidator.isMobile(account)
                WelderexAppUiApi.showSnackbar(
                    window,
                    if (isMobileAddress) {
                        getString(
                            R.string.get_vcode_success_mobile,
                            account
                        )
                    } else {
                        getString(
                            R.string.get_vcode_success_email,
                            account
                        )
                    }
                )
                if (isVoice) {
                    requireViewBinding().layoutAccount.layoutVoiceCode.tvVoiceCalling.visibility =
                        View.VISIBLE
                    requireViewBinding().layoutAccount.layoutVoiceCode.tvVoicePrompt.visibility = View.GONE
                    requireViewBinding().layoutAccount.layoutVoiceCode.tvVoiceGetCode.visibility = View.GONE
                } else {
                    requireViewBinding().layoutAccount.tvGetCode.text = getString(R.string.register_get_sms_code)
                }
                // Email accounts also get a lasting tip, because the snackbar is transient.
                if (!isMobileAddress) {
                    requireViewBinding().tvCodeSentTip.text = getString(
                        R.string.get_vcode_success_email,
                        account
                    )
                    requireViewBinding().tvCodeSentTip.visibility = View.VISIBLE
                }
                // An existing timer is cancelled and reused, since cancel returns Unit and so
                // skips the elvis branch; a new ForgetPasswordTimer is created only when the field
                // is null. Either way, start then runs the countdown from the beginning.
                countDownTimer?.cancel() ?: run {
                    countDownTimer = ForgetPasswordTimer(activity)
                }
                countDownTimer?.start()
                WelderexLogApi.uLog(if (isVoice) "bind mob get voice code onsuccess." else "bind mob get sms code onsuccess.")
            } else {
                hideLoading()
                val msg = baseRequestBean.msg
                WelderexAppUiApi.showSnackbar(
                    window,
                    if (!msg.isNullOrEmpty()) {
                        baseRequestBean.msg
                    } else {
                        getString(R.string.no_network)
                    }
                )
                requireViewBinding().layoutAccount.tvGetCode.isClickable = true
                if (isVoice) {
                    requireViewBinding().layoutAccount.layoutVoiceCode.tvVoiceCalling.visibility =
                        View.GONE
                    requireViewBinding().layoutAccount.layoutVoiceCode.tvVoicePrompt.visibility = View.VISIBLE
                    requireViewBinding().layoutAccount.layoutVoiceCode.tvVoiceGetCode.visibility = View.VISIBLE
                } else {
                    requireViewBinding().layoutAccount.tvGetCode.text = getString(R.string.register_get_sms_code)
                }
                // For a voice request with msg "x" this logs "bind mob get voice code x."; a null
                // msg is concatenated as "null".
                val info =
                    (if (isVoice) "bind mob get voice code " else "bind mob get sms code ") + baseRequestBean.msg + "."
                WelderexLogApi.uLog(info)
                val isMobileAddress =
                    ValidationHolder.inputValidator.isMobile(account)
                // On failure, mobile accounts see the voice-code tip and email accounts see the
                // email intro again.
                if (isMobileAddress) {
                    requireViewBinding().layoutAccount.layoutVoiceCode.tvVoiceTip.visibility = View.VISIBLE
                } else {
                    requireViewBinding().tvEmailCodeIntro.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 忘记密码，重置密码网络请求重置密码
     */
    class ResetPwdRequestCoroutine(
        private val account: String,
        private val isVoice: Boolean
    ) :
        suspend (CoroutineScope) -> AppBaseRequestBean {
        /**
         * Picks SMS/voice or email fields through isMobile, sends the signed request and returns
         * the parsed bean.
         */
        override suspend fun invoke(scope: CoroutineScope): AppBaseRequestBean {
            val isMobileAddress = ValidationHolder.inputValidator.isMobile(account)
            // The send-code fields (action getvcode/voiceverify/emailverify, mob or email) are
            // VerifyRequestBuilder's; the app's request layer adds the login fields, cid and
            // common params, and gives the "no network" bean (state -17) on failure.
            val url = ApiUrls.apiRequestHelper.buildSignedUrl("passport.", "resetpwd.php?", WelderexAppEnvApi.getTs())
            val baseRequestBean: AppBaseRequestBean = WelderexAppRequestApi.jsonBeanRequest<AppBaseRequestBean>(
                url, VerifyRequestBuilder(account, isVoice, isMobileAddress)
            )
            // A success is replaced by a bare bean with state 1 and no message, while any failure
            // bean is passed on unchanged so its msg can be shown.
            return if (baseRequestBean.state == 1) AppBaseRequestBean(1, null) else baseRequestBean
        }
    }
}
