/*
 * Requests a bind-mobile verification code, by SMS or by voice, for the sign-on activity and
 * updates its UI from the reply. The code button is disabled and a loading dialog shown first,
 * then the request runs on the IO dispatcher while this function suspends on await. On success the
 * countdown timer is restarted and, for voice requests, the voice tip replaces the voice controls;
 * on failure the server message is shown, the button re-enabled and the voice controls shown
 * again.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun sendSmsCodeCoroutine2(
    lifecycle: CoroutineScope,
    activity: WelderexSignOnActivity,
    isVoiceCode: Boolean,
    mobileNum: String,
) {
    // Blocks repeat taps while the request runs; only the failure branch sets it back to
    // clickable.
    activity.getBinding().bindMobileLayout.tvGetCode.isClickable = false
    if (!isVoiceCode) {
        activity.getBinding().bindMobileLayout.tvGetCode.text = activity.getString(R.string.vcode_sending)
    }
    activity.showLoading(if (isVoiceCode) R.string.register_get_voice_sms_ing else R.string.register_get_sms_ing, true)
    val result = lifecycle.async(Dispatchers.IO) {
        RemoteApi.service.getBindMobileCode(mobileNum, isVoiceCode)
    }.await()

    // Only state 1 counts as success; any other value takes the failure branch.
    if (result.state == 1) {
        // 处理请求成功的结果
        activity.hideLoading()
        WelderexAppUiApi.showSnackbar(activity.window, activity.getString(R.string.get_vcode_success_mobile, mobileNum))
        // 根据isVoiceCode处理不同的成功结果
        if (isVoiceCode) {
            activity.getBinding().bindMobileLayout.voiceCodeLayout.tvVoiceCodeTip.setVisibility(View.VISIBLE)
            activity.getBinding().bindMobileLayout.voiceCodeLayout.tvVoiceCodeQuestion.setVisibility(View.GONE)
            activity.getBinding().bindMobileLayout.voiceCodeLayout.tvGetVoiceCode.setVisibility(View.GONE)
            // An existing timer is cancelled and restarted, so a single timer object is reused
            // instead of stacking new ones.
            if (activity.countDownTimer != null) {
                activity.countDownTimer?.cancel()
            } else {
                activity.countDownTimer = SmsCountDownTimer(activity)
            }
            activity.countDownTimer?.start()
        } else {
            // Restores the label that was replaced by the sending text.
            activity.getBinding().bindMobileLayout.tvGetCode.text = activity.getString(R.string.register_get_sms_code)
            // start count down
            if (activity.countDownTimer != null) {
                activity.countDownTimer?.cancel()
            } else {
                activity.countDownTimer = SmsCountDownTimer(activity)
            }
            activity.countDownTimer?.start()
        }
        WelderexLogApi.uLog(if (isVoiceCode) "bind mob get voice code onsuccess." else "bind mob get sms code onsuccess.")
    } else {
        activity.hideLoading()
        WelderexAppUiApi.showSnackbar(activity.window, result.msg)
        activity.getBinding().bindMobileLayout.tvGetCode.isClickable = true
        if (isVoiceCode) {
            activity.getBinding().bindMobileLayout.voiceCodeLayout.tvVoiceCodeTip.setVisibility(View.GONE)
            activity.getBinding().bindMobileLayout.voiceCodeLayout.tvVoiceCodeQuestion.setVisibility(View.VISIBLE)
            activity.getBinding().bindMobileLayout.voiceCodeLayout.tvGetVoiceCode.setVisibility(View.VISIBLE)
        } else {
            activity.getBinding().bindMobileLayout.tvGetCode.text = activity.getString(R.string.register_get_sms_code)
        }
        WelderexLogApi.uLog(if (isVoiceCode) "bind mob get voice code " + result.msg + "." else "bind mob get sms code " + result.msg + ".")
        // Shown after any failure, whether the request was for SMS or voice.
        activity.getBinding().bindMobileLayout.voiceCodeLayout.voiceCodeContainer.setVisibility(View.VISIBLE)
    }
}
