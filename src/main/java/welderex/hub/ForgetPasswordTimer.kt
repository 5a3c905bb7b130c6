/*
 * Drives the forgot-password screen's code button through a 60-second countdown. When it ends, it
 * re-enables the button and shows either the voice-code options or the voice tip, depending on
 * whether the typed mobile number passes validation.
 */
package welderex.hub

import android.os.CountDownTimer
import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexForgetPasswordActivity

/**
 * Fixed at 60 s total with 1 s ticks; nothing runs until the caller calls start().
 */
class ForgetPasswordTimer(private val activity: WelderexForgetPasswordActivity) : CountDownTimer(60000L, 1000L) {
    
    /**
     * Integer division drops the fraction, so 42500 ms remaining shows as 42.
     */
    override fun onTick(millisUntilFinished: Long) {
        (activity.getBinding() as ActivityForgetPasswordBinding).contentLayout.smsCodeButton.text = activity.getString(R.string.vcode_countdown, millisUntilFinished.div(1000))
    }
    
    override fun onFinish() {
        (activity.getBinding() as ActivityForgetPasswordBinding).contentLayout.smsCodeButton.isClickable = true
        (activity.getBinding() as ActivityForgetPasswordBinding).contentLayout.smsCodeButton.text = activity.getString(R.string.register_get_sms_code)
        // A null text becomes an empty string before validation.
        val s = (activity.getBinding() as ActivityForgetPasswordBinding).contentLayout.mobileInput.text?.toString() ?: ""
        // A valid number gets the voice retry controls and the countdown text is hidden; otherwise
        // the voice hint is hidden and the top-level voice tip is shown.
        if (AccountConfig.inputValidator.isMobileValid(s)) {
            (activity.getBinding() as ActivityForgetPasswordBinding).contentLayout.voiceCodeLayout.voiceCodeHint.visibility = View.VISIBLE
            (activity.getBinding() as ActivityForgetPasswordBinding).contentLayout.voiceCodeLayout.voiceCountdownText.visibility = View.GONE
            (activity.getBinding() as ActivityForgetPasswordBinding).contentLayout.voiceCodeLayout.voiceCodeRetry.visibility = View.VISIBLE
            (activity.getBinding() as ActivityForgetPasswordBinding).contentLayout.voiceCodeLayout.voiceCodeLabel.visibility = View.VISIBLE
        } else {
            (activity.getBinding() as ActivityForgetPasswordBinding).contentLayout.voiceCodeLayout.voiceCodeHint.visibility = View.GONE
            (activity.getBinding() as ActivityForgetPasswordBinding).voiceTip.visibility = View.VISIBLE
        }
    }
}
