// The sign-on page's send-code step: what its get-code buttons start, over the app's send-code request.
package welderex.hub

import android.os.CountDownTimer
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.framework.api.WelderexAppUiApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the sign-in code to [mobile]: [messageType] true by text message (the get-code button),
 * false by voice call (the get-voice-code button). Runs on the main thread; the request on IO.
 */
class SendSmsCodeJob(
    private val activity: WelderexSignOnActivity,
    private val messageType: Boolean,
    private val mobile: String
) {
    suspend operator fun invoke() {
        val getCode = activity.binding.mobileLoginView.tvGetCode
        // Disabled until the countdown ends or the request fails, so one tap sends one code.
        getCode.isClickable = false
        if (messageType) getCode.text = activity.getString(R.string.vcode_sending)
        activity.showLoading(if (messageType) R.string.register_get_sms_ing else R.string.register_get_voice_sms_ing, true)
        val result = withContext(Dispatchers.IO) { RemoteApi.service.getBindMobileCode(mobile, !messageType) }
        activity.hideLoading()
        if (result.state == 1) {
            WelderexAppUiApi.showSnackbar(activity.window, activity.getString(R.string.get_vcode_success_mobile, mobile))
            activity.countDownTimer?.cancel()
            activity.countDownTimer = object : CountDownTimer(60000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    getCode.text = activity.getString(R.string.vcode_countdown, millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    getCode.isClickable = true
                    getCode.text = activity.getString(R.string.register_get_sms_code)
                }
            }.also { it.start() }
        } else {
            WelderexAppUiApi.showSnackbar(activity.window, result.msg)
            getCode.isClickable = true
            getCode.text = activity.getString(R.string.register_get_sms_code)
        }
    }
}
