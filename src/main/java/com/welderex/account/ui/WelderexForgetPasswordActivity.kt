package com.welderex.account.ui

import android.os.CountDownTimer
import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.base.AppBaseViewBindingActivity
import welderex.hub.ActivityForgetPasswordBinding
import welderex.hub.ClearButtonWatcher
import welderex.hub.ResetPasswordCoroutine
import welderex.hub.SendCodeCoroutine
import welderex.hub.ActivityFinishClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Forgotten password: the account (mobile or email) gets a code by SMS, voice or email
 * (SendCodeCoroutine); the code is checked through resetpwd.php (ResetPasswordCoroutine), which
 * keeps the reply's token and swaps the verify step for the new-password step.
 */
class WelderexForgetPasswordActivity : AppBaseViewBindingActivity<ActivityForgetPasswordBinding>(), View.OnClickListener {

    /** The token of the accepted code (set by ResetPasswordCoroutine); null until then. */
    var resetToken: String? = null

    /** The get-code countdown (ForgetPasswordTimer), started by SendCodeCoroutine. */
    var countDownTimer: CountDownTimer? = null

    fun requireViewBinding(): ActivityForgetPasswordBinding = binding

    override fun setupViews() {
        binding.titleBar.backButton.setOnClickListener(ActivityFinishClickListener(this))
        binding.contentLayout.mobileInput.addTextChangedListener(ClearButtonWatcher(binding.contentLayout.ivClear))
        binding.contentLayout.ivClear.setOnClickListener(this)
        binding.contentLayout.smsCodeButton.setOnClickListener(this)
        binding.contentLayout.voiceCodeLayout.voiceCodeRetry.setOnClickListener(this)
        binding.submitButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val account = binding.contentLayout.mobileInput.text?.toString()?.trim().orEmpty()
        when (v?.id) {
            R.id.iv_mobile_del -> binding.contentLayout.mobileInput.setText("")
            R.id.tv_get_code, R.id.tv_get_voice_code -> if (account.isNotEmpty()) {
                val isVoice = v.id == R.id.tv_get_voice_code
                launch(Dispatchers.Main) { SendCodeCoroutine(this@WelderexForgetPasswordActivity, isVoice, account)(this) }
            }
            R.id.btn_commit -> {
                // Only the verify step's submit is shown in the tree; no request that sets the new
                // password with the token exists, so the reset step's submit does nothing yet.
                val code = binding.contentLayout.codeInput.text?.toString()?.trim().orEmpty()
                if (resetToken == null && account.isNotEmpty() && code.isNotEmpty()) {
                    launch(Dispatchers.Main) { ResetPasswordCoroutine(this@WelderexForgetPasswordActivity, account, code, null)(this) }
                }
            }
        }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
