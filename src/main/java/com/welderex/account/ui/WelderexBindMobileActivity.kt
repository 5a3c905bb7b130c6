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
import welderex.hub.RemoteApi
import welderex.hub.SharedPrefDelegate
import welderex.hub.UnBindMobileBinding
import welderex.hub.bindMobileCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Binds a mobile number: a new number for the signed-in account after the old one was unbound
 * (bind type 4), or the number that finishes a third-party sign-in (its account type, openid, name
 * and icon come in the extras SignInHelper puts). The form is the change-number screen's: the
 * number, its SMS code and the commit button; the bind itself is bindMobileCoroutine.
 */
class WelderexBindMobileActivity : AppBaseViewBindingActivity<UnBindMobileBinding>(), View.OnClickListener {

    /** 4 for the signed-in account; otherwise the third-party account type from the extras. */
    var bindType: Int = 4

    /** The third-party account's openid, sent with a third-party bind. */
    var bindToken: String? = null

    /** The third-party account's name and icon, given to the account where it has none. */
    var nickname: String? = null
    var iconUrl: String? = null

    /** The page to open once the third-party sign-in is finished. */
    var nextIntent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTheme = AppBaseActivity.ThemeStyle.STYLE_LIGHT_THEME
        if (WelderexAppEnvApi.isSupportPad) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun initData() = Unit

    override fun initView() {
        bindToken = intent.getStringExtra("extra_openid")
        // SignInHelper puts the type as a boxed Int; without it the signed-in account binds.
        bindType = (intent.getSerializableExtra("extra_account_type") as? Int) ?: 4
        nickname = intent.getStringExtra("extra_account_name")
        iconUrl = intent.getStringExtra("extra_account_icon")
        nextIntent = intent.getParcelableExtra("action_next_intent")
        binding.mobileSection.clearButton.setOnClickListener(this)
        binding.mobileSection.getCodeButton.setOnClickListener(this)
        binding.mobileSection.voiceCodeRow.voiceCodeButton.setOnClickListener(this)
        binding.commitButton.setOnClickListener(this)
        // 应用图标资源 id，保存在键 "0024" 下
        val iconId: Int by SharedPrefDelegate("0024", 0)
        if (iconId > 0) {
            binding.logo?.appIcon?.visibility = View.VISIBLE
            binding.logo?.appIcon?.setImageResource(iconId)
        }
        binding.titleBar.titleView.text = getString(R.string.account_bind_phone)
        binding.titleBar.backButton.setOnClickListener { onBackPressed() }
        binding.mobileSection.oldMobileInput.requestFocus()
    }

    /** Asks for a text or voice code for [mobile], as the sign-on page's bind form does. */
    fun sendVerifyCode(mobile: String, isVoice: Boolean) {
        if (!WelderexAppRequestApi.isNetworkAvailable(this)) {
            WelderexAppUiApi.showSnackbar(window, getString(R.string.no_network))
            return
        }
        launch(Dispatchers.Main) {
            showLoading(if (isVoice) R.string.register_get_voice_sms_ing else R.string.register_get_sms_ing, true)
            val result = withContext(Dispatchers.IO) { RemoteApi.service.getBindMobileCode(mobile, isVoice) }
            hideLoading()
            if (result.state == 1) {
                WelderexAppUiApi.showSnackbar(window, getString(R.string.get_vcode_success_mobile, mobile))
            } else {
                WelderexAppUiApi.showSnackbar(window, result.msg)
            }
        }
    }

    override fun onClick(v: View?) {
        val mobile: String = binding.mobileSection.oldMobileInput.text?.toString() ?: ""
        when (v?.id) {
            R.id.iv_mobile_del -> binding.mobileSection.oldMobileInput.setText("")
            R.id.tv_get_code, R.id.tv_get_voice_code -> {
                binding.mobileSection.codeInput.requestFocus()
                if (AccountConfig.validator.checkMobile(this, mobile)) {
                    sendVerifyCode(mobile, v.id == R.id.tv_get_voice_code)
                }
            }
            R.id.btn_commit -> {
                val code = binding.mobileSection.codeInput.text?.toString() ?: ""
                if (AccountConfig.validator.checkMobile(this, mobile) && AccountConfig.validator.checkVerifyCode(this, code)) {
                    binding.mobileSection.codeInput.clearFocus()
                    if (WelderexAppRequestApi.isNetworkAvailable(this)) {
                        launch(Dispatchers.Main) { bindMobileCoroutine(this@WelderexBindMobileActivity, mobile, code) }
                    } else {
                        WelderexAppUiApi.showSnackbar(window, getString(R.string.no_network))
                    }
                }
            }
        }
    }

    /** The number is bound: the caller gets RESULT_OK and this page closes. */
    fun showBindResult() = onMobileRebound(this)

    companion object {
        /** The signed-in account's new number is bound: loading ends, the caller gets RESULT_OK, the page closes. */
        @JvmStatic
        fun onMobileRebound(activity: WelderexBindMobileActivity) {
            activity.hideLoading()
            activity.setResult(RESULT_OK)
            activity.finish()
        }
    }
}
