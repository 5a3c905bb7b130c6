package welderex.hub

import android.os.CountDownTimer
import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexUnBindMobileActivity

/**
 * Counts down 60 seconds in 1-second ticks on the change-mobile screen (as ForgetPasswordTimer does
 * on the forget-password screen): the get-code button shows the remaining seconds, then becomes
 * usable again, with the voice-code row offered when the number is valid.
 */
class VoiceCodeCountdownTimer(private val activity: WelderexUnBindMobileActivity) : CountDownTimer(60000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        activity.binding.mobileSection.getCodeButton.text = activity.getString(R.string.vcode_countdown, millisUntilFinished.div(1000))
    }

    override fun onFinish() {
        val section = activity.binding.mobileSection
        section.getCodeButton.isClickable = true
        section.getCodeButton.text = activity.getString(R.string.register_get_sms_code)
        val s = section.oldMobileInput.text?.toString() ?: ""
        section.voiceCodeRow.root.visibility =
            if (AccountConfig.inputValidator.isMobileValid(s)) View.VISIBLE else View.GONE
    }
}
