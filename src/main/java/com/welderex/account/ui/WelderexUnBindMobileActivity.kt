/*
 * Screen for changing the bound mobile number, where the user confirms the old number with a
 * verification code. initView fills in and locks the mobile field when the caller passes the old
 * number, then wires the code, voice-code and commit buttons. The code buttons validate the number
 * and call sendVerifyCode, which needs a network and runs sendSmsCodeCoroutine on the main
 * dispatcher. Commit validates both number and code and then runs UnbindMobileCoroutine. Every
 * finish reports RESULT_OK, and a result from any started activity closes this screen.
 */
package com.welderex.account.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseViewBindingActivity
import welderex.hub.AccountConfig
import welderex.hub.SharedPrefDelegate
import welderex.hub.UnBindMobileBinding
import welderex.hub.UnbindMobileCoroutine
import welderex.hub.VoiceCodeCountdownTimer
import welderex.hub.sendSmsCodeCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelderexUnBindMobileActivity : AppBaseViewBindingActivity<UnBindMobileBinding>(), View.OnClickListener {

    private var oldMobile: String? = null
    /**
     * Kept here so onDestroy can cancel it. While it is null the cancel is skipped.
     */
    var countDownTimer: VoiceCodeCountdownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTheme = AppBaseActivity.ThemeStyle.STYLE_LIGHT_THEME
        if (WelderexAppEnvApi.isSupportPad) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun initData() = Unit

    override fun initView() {
        oldMobile = intent.getStringExtra("extra_old_mobile")
        // A null or empty extra leaves the field editable, so the user types the number.
        if (oldMobile?.isNotEmpty() == true) {
            binding.mobileSection.oldMobileInput.setText(oldMobile)
            binding.mobileSection.oldMobileInput.isEnabled = false
        }
        binding.mobileSection.codeInput.requestFocus()
        binding.mobileSection.getCodeButton.setOnClickListener(this)
        binding.mobileSection.voiceCodeRow.voiceCodeButton.setOnClickListener(this)
        binding.commitButton.setOnClickListener(this)
        // 应用图标资源 id，保存在键 "0024" 下
        val iconId: Int by SharedPrefDelegate("0024", 0)
        if (iconId > 0) {
            binding.logo?.appIcon?.visibility = View.VISIBLE
            binding.logo?.appIcon?.setImageResource(iconId)
        }
        binding.titleBar.titleView.text = getString(R.string.account_change_bind_phone)
        // Back goes through onBackPressed; when that ends in finish, the caller still receives
        // RESULT_OK.
        binding.titleBar.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * isVoice is passed on to choose voice or text delivery of the code. Without a network only a
     * snackbar is shown and no coroutine starts.
     */
    fun sendVerifyCode(mobile: String, isVoice: Boolean) {
        if (WelderexAppRequestApi.isNetworkAvailable(this@WelderexUnBindMobileActivity)) {
            launch(Dispatchers.Main) {
                sendSmsCodeCoroutine(this@launch, this@WelderexUnBindMobileActivity, isVoice, mobile)
            }
        } else {
            WelderexAppUiApi.showSnackbar(window, getString(R.string.no_network))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_mobile_del -> binding.mobileSection.oldMobileInput.setText("")
            // Both code buttons move focus to the code field first, and they send nothing unless
            // checkMobile accepts the number.
            R.id.tv_get_code -> {
                binding.mobileSection.codeInput.requestFocus()
                val mobile: String = binding.mobileSection.oldMobileInput.text?.toString() ?: ""
                with(AccountConfig) {
                    if (validator.checkMobile(this@WelderexUnBindMobileActivity, mobile)) {
                        sendVerifyCode(mobile, false)
                    }
                }
            }
            R.id.tv_get_voice_code -> {
                binding.mobileSection.codeInput.requestFocus()
                val mobile: String = binding.mobileSection.oldMobileInput.text?.toString() ?: ""
                with(AccountConfig) {
                    if (validator.checkMobile(this@WelderexUnBindMobileActivity, mobile)) {
                        sendVerifyCode(mobile, true)
                    }
                }
            }
            R.id.btn_commit -> {
                val mobile: String = binding.mobileSection.oldMobileInput.text?.toString() ?: ""
                val code = binding.mobileSection.codeInput.text?.toString() ?: ""
                with(AccountConfig) {
                    // The code is checked only once the number passes, and focus leaves the code
                    // field before the request starts.
                    if (validator.checkMobile(this@WelderexUnBindMobileActivity, mobile) && validator.checkVerifyCode(this@WelderexUnBindMobileActivity, code)) {
                        binding.mobileSection.codeInput.clearFocus()
                        if (WelderexAppRequestApi.isNetworkAvailable(this@WelderexUnBindMobileActivity)) {
                            launch(Dispatchers.Main) {
                                UnbindMobileCoroutine(this@WelderexUnBindMobileActivity, mobile, code).run(this@launch)
                            }
                        } else {
                            WelderexAppUiApi.showSnackbar(window, getString(R.string.no_network))
                        }
                    }
                }
            }
        }
    }

    override fun finish() {
        // Every path through finish, including back navigation that ends here, returns RESULT_OK
        // to the caller.
        setResult(RESULT_OK)
        super.finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result from any request closes this screen, whatever requestCode or resultCode hold.
        // finish runs before the base handling.
        finish()
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Stops a running countdown when the screen is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
