/*
 * Sign-on screen that switches between a mobile-plus-SMS-code form and an account-plus-password
 * form, both prefilled from the last or a chosen account. initView reads intent extras, picks the
 * starting form from the intent or the stored last login type, and wires text watchers, the
 * OtherLoginView panel and click handlers; setMobileLoginMode then swaps the visible form, button
 * texts and focus. A login click passes the agreement gate and input checks, then
 * loginWithCredentials runs LoginRequestJob on the IO dispatcher, and that job reads isMobileLogin
 * to choose the request. Success stores the login type, starts nextIntent if set and finishes; the
 * login status observer also finishes the screen on a reported login.
 */
package com.welderex.account.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.ViewCompat
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.framework.repo.db.pojo.AppAccountInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AccountSignOnBinding
import welderex.hub.InputValidator
import welderex.hub.OtherLoginView
import welderex.hub.PasserbyModeClickListener
import welderex.hub.PrivacyPolicyClickListener
import welderex.hub.RegisterClickListener
import welderex.hub.SendSmsCodeJob
import welderex.hub.SharedPrefDelegate
import welderex.hub.SignInHelper
import welderex.hub.UserAgreementClickListener
import welderex.hub.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class WelderexSignOnActivity : AppBaseViewBindingActivity<AccountSignOnBinding>(), View.OnClickListener {

    // 0: last signed in with mobile and code, 1: with account and password
    private var lastLoginType: Int by SharedPrefDelegate("0019", 0)
    /**
     * Read from shared preferences with default false; it ranks first for the account hint and is
     * passed to checkAccount.
     */
    private val isSupportNameAccount: Boolean by SharedPrefDelegate("0020", false)
    /**
     * Besides the hint, it decides whether the register link shows in account mode.
     */
    private val isSupportEmailAccount: Boolean by SharedPrefDelegate("0016", false)

    /**
     * Optional toolbar title from the intent; null or empty falls back to title_sign_on. It is
     * also handed to OtherLoginView.
     */
    private var pageTitle: String? = null

    /**
     * Chooses whose stored info prefills the form; null or empty means the last logged-in user.
     */
    private var accountId: String? = null

    /**
     * Public because LoginRequestJob reads it to pick the request type; change it through
     * setMobileLoginMode so the views stay in step.
     */
    var isMobileLogin = false

    /**
     * Not assigned in this class; any timer stored here is cancelled in onDestroy.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Taken from the action_next_intent extra and started after a successful login, just before
     * finish.
     */
    var nextIntent :Intent? = null

    /**
     * lazy accepts the supplier as its initializer, so the color string is parsed once, on first
     * use, and reused. An unparsable string makes Color.parseColor throw on that first use.
     */
    private val themeColor by lazy(ThemeColorSupplier.instance)

    /**
     * With refreshView true (from initView) it only reads values, because initView picks the mode
     * itself. With false (from onNewIntent) it also switches the form from
     * action_switch_mobile_login, defaulting to mobile. A null intent leaves every field
     * unchanged.
     */
    private fun readIntentExtras(intent: Intent?, refreshView: Boolean) {
        if (intent != null) {
            accountId = intent.getStringExtra("extra_account_id")
            nextIntent = intent.getParcelableExtra("action_next_intent")
            pageTitle = intent.getStringExtra("extra_page_title")
            if (!refreshView) {
                setMobileLoginMode(intent.getBooleanExtra("action_switch_mobile_login", true))
            }
        }
    }

    override fun initObserver() {
        // Closes the screen whenever the observed status reports a login; a logged-out report is
        // only logged.
        observeLoginStatus { isLogin->
            WelderexLogApi.error(getLogTag(), "isLogin=$isLogin")
            if (isLogin) {
                finish()
            }
        }
    }

    private val mobileTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // The clear icon shows for any non-empty text. The get-code link turns the main color only
        // at exactly 11 characters that also pass isValidMobile; for example 10 digits, or 11
        // invalid characters, keep the hint color. The link stays clickable either way because
        // onClick validates again.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.mobileLoginView.ivMobileDel.visibility =
                if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
            binding.mobileLoginView.tvGetCode.setTextColor(if (s != null && s.length == 11) {
                if (InputValidator.isValidMobile(s.toString())) {
                    WelderexAppUiApi.getCompatColor(R.color.account_font_color_main)
                } else {
                    WelderexAppUiApi.getCompatColor(R.color.account_font_color_hint)
                }
            } else {
                WelderexAppUiApi.getCompatColor(R.color.account_font_color_hint)
            })
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private val accountTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Only toggles the clear icon; the account field has no live validation.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.accountLoginView.ivAccountDel.visibility =
                if (s == null || s.isEmpty()) View.GONE else View.VISIBLE
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * Step order matters: setMobileLoginMode, called in the mode branch, unchecks the agreement
     * box, and the educational-device block at the end checks it again.
     */
    override fun initView() {
        readIntentExtras(intent, true)

        binding.mobileLoginView.etMobile.addTextChangedListener(mobileTextWatcher)
        binding.accountLoginView.etAccount.addTextChangedListener(accountTextWatcher)

        // A given accountId wins over the last logged-in user. Either lookup may return null,
        // which leaves both fields at displayText.
        val accountInfo: AppAccountInfo? = if (accountId.isNullOrEmpty()) {
            WelderexAppAccountApi.getLastLoginUserInfo()
        } else {
            WelderexAppAccountApi.getOtherUserInfo(accountId)
        }
        if (!pageTitle.isNullOrEmpty()) {
            binding.toolbarInclude.tvToolbarTitle.text = pageTitle
        } else {
            binding.toolbarInclude.tvToolbarTitle.text = getString(R.string.title_sign_on)
        }
        binding.toolbarInclude.ivToolbarLeft.setImageResource(R.drawable.account_ic_title_close)
        // The passerby entry in the toolbar only appears when SignInHelper.authPageShown is set.
        if(SignInHelper.authPageShown){
            binding.toolbarInclude.tvToolbarRight2.setVisible(true)
            binding.toolbarInclude.tvToolbarRight2.text = getString(R.string.account_module_is_passerby_mode)
            binding.toolbarInclude.tvToolbarRight2.setTextColor(themeColor)
            binding.toolbarInclude.tvToolbarRight2.setOnClickListener(PasserbyModeClickListener(this, 2))
        }else{
            binding.toolbarInclude.tvToolbarRight2.setVisible(false)
        }

        // The hint text comes from preferences, falls back to the bundled string, and is shown as
        // HTML in both forms.
        if (WelderexAppEnvApi.isSupportAutoGetExperiencePeriod()) {
            val getExperiencePeriodHint: String by SharedPrefDelegate("00594", getString(R.string.account_module_hint_auto_get_experience_period))
            binding.accountLoginView.textAccountLoginHint.setVisible(true)
            binding.accountLoginView.textAccountLoginHint.text = WelderexAppStringApi.text2Html(getExperiencePeriodHint)
            binding.mobileLoginView.textMobileLoginHint.setVisible(true)
            binding.mobileLoginView.textMobileLoginHint.text = WelderexAppStringApi.text2Html(getExperiencePeriodHint)
        }
        val displayText = ""
        // && binds tighter than ||, so mobile mode is chosen when the extra is present and true,
        // or absent with lastLoginType 0. With no extra and lastLoginType 1 the account form
        // opens; an extra of false always opens the account form.
        if (intent.hasExtra("action_switch_mobile_login")
                && intent.getBooleanExtra("action_switch_mobile_login", true)
                || !intent.hasExtra("action_switch_mobile_login")
                && lastLoginType == 0) {
            // In this branch an empty stored mobile also falls back to displayText, and each caret
            // is placed at the end of its prefilled value.
            binding.mobileLoginView.etMobile.setText(accountInfo?.let {
                if (!it.mobile.isNullOrEmpty()) it.mobile else displayText
            } ?: displayText)
            binding.mobileLoginView.etMobile.setSelection(accountInfo?.let {
                it.mobile?.length ?: 0
            } ?: 0)
            binding.accountLoginView.etAccount.setText(accountInfo?.let {
                it.username
            } ?: displayText)
            binding.accountLoginView.etAccount.setSelection(accountInfo?.let {
                it.username?.length ?: 0
            } ?: 0)
            setMobileLoginMode(true)
        } else {
            binding.accountLoginView.etAccount.setText(accountInfo?.let {
                    it.username
            } ?: run {
                displayText
            })
            binding.accountLoginView.etAccount.setSelection(accountInfo?.let {
                    it.username?.length ?: 0
            } ?: 0)
            // Here only a null mobile falls back. The hidden form is still filled, so a later
            // switch through setMobileLoginMode finds it ready.
            binding.mobileLoginView.etMobile.setText(accountInfo?.let {
                it.mobile ?: displayText
            } ?: run {
                displayText
            })
            binding.mobileLoginView.etMobile.setSelection(accountInfo?.let {
                    it.mobile?.length ?: 0
            } ?: 0)

            // Only the account branch asks for the soft keyboard to show on entry.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            setMobileLoginMode(false)
        }
        // Hint priority is name support first, then email support, and otherwise mobile only.
        binding.accountLoginView.etAccount.hint = if (isSupportNameAccount) getString(R.string.login_input_mobile_or_email_or_name) else if(isSupportEmailAccount) getString(R.string.login_input_mobile_or_email) else  getString(R.string.login_input_mobile)
        // Cleared first so the container holds only the panel added below.
        binding.llOtherLogin.removeAllViews()
        val flashMob = intent?.getStringExtra("action_flashmob")
        val flashTicket = intent?.getStringExtra("action_flashticket")
        // isMobileLogin is passed as its value at this moment; later mode switches do not reach
        // the panel through this argument.
        loginFormView = OtherLoginView(
                true,
                this,
                pageTitle,
                accountId,
                nextIntent,
                flashMob,
                flashTicket,
                isMobileLogin
        ) {
            // Agreement gate handed to the panel, following the same rule as the login button:
            // true when the checkbox is absent, otherwise its checked state. When unchecked, the
            // keyboard is hidden and a toast is shown.
            var result = false
            val agreeCheckbox: AppCompatCheckBox? = findViewById(R.id.tv_privacy_title)
            if (agreeCheckbox != null) {
                result = agreeCheckbox.isChecked
                if (!result) {
                    WelderexAppKeyboardApi.hideKeyboard(currentFocus)
                    WelderexAppUiApi.showToast(R.string.copy_right_check_and_agree_before_logging_in)
                }
            } else {
                result = true
            }
            result
        }
        binding.llOtherLogin.addView(loginFormView)
        // The cast requires llOtherLogin to give the view LinearLayout.LayoutParams in addView;
        // any other params type throws ClassCastException.
        loginFormView!!.layoutParams = (loginFormView!!.layoutParams as LinearLayout.LayoutParams).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Each of these routes to onClick, which dispatches on the view id.
        binding.mobileLoginView.ivMobileDel.setOnClickListener(this)
        binding.accountLoginView.ivAccountDel.setOnClickListener(this)
        binding.mobileLoginView.tvGetCode.setOnClickListener(this)
        binding.mobileLoginView.voiceCodeInclude.tvGetVoiceCode.setOnClickListener(this)
        binding.accountLoginView.tvForgetPwd.setOnClickListener(this)
        binding.accountLoginView.ivShowPwd.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        // v?.let only guards a null view; the close icon finishes without setting a result.
        binding.toolbarInclude.ivToolbarLeft.setOnClickListener {v->
            v?.let{
                finish()
            }
        }

        // A stored drawable id above 0 shows the icon; 0 leaves its visibility as laid out.
        val iconId: Int by SharedPrefDelegate("0024", 0)
        if (iconId > 0) {
            binding.iconInclude?.ivIcon?.visibility = View.VISIBLE
            binding.iconInclude?.ivIcon?.setImageResource(iconId)
        }
        // Landscape moves the title right by a third of the screen width plus 48dp. For example,
        // 1920px wide at density 3 gives 640 + 144 = 784px.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.toolbarInclude.tvToolbarTitle.setPadding(
                WelderexAppUiApi.getScreenWidth(this, false) / 3 + WelderexAppUiApi.dip2px(48F),
                0,
                0,
                0
            )
        }

        // privacyInclude and its views can be absent from a layout, hence the safe calls.
        binding.privacyInclude?.tvUserAgreement?.setOnClickListener(UserAgreementClickListener(this, 2))
        binding.privacyInclude?.tvPrivacyPolicy?.setOnClickListener(PrivacyPolicyClickListener(this, 4))
        // On educational devices the agreement is pre-accepted and its row hidden, so both
        // agreement gates pass. Failures here are only logged.
        runCatching {
            if (WelderexAppEnvApi.isEducationalDevices()) {
                val agreeCheckbox: AppCompatCheckBox? = findViewById(R.id.tv_privacy_title)
                val privacyLayout: LinearLayout? = findViewById(R.id.ll_welderex_privacy)
                agreeCheckbox?.isChecked = true
                privacyLayout?.setVisible(false)
            }
        }.onFailure {
            WelderexLogApi.exception(getLogTag(), it)
        }
    }

    /**
     * messageType is true from the text-code link and false from the voice-code link. Without
     * network, only a snackbar is shown and nothing is sent.
     */
    fun sendSmsCode(mobile: String, messageType: Boolean) {
        if (!WelderexAppRequestApi.isNetworkAvailable(this)) {
            WelderexAppUiApi.showSnackbar(window, getString(R.string.no_network))
            return
        }

        // The job gets the activity, the type flag and the mobile number, and runs on the main
        // dispatcher.
        launch(Dispatchers.Main) {
            SendSmsCodeJob(
                    this@WelderexSignOnActivity,
                    messageType,
                    mobile
            ).invoke()
        }
    }

    /**
     * Receives input onClick has already validated. The accountId parameter shadows the field and
     * only reaches the request in account mode.
     */
    fun loginWithCredentials(mobileEmailName: String?, smsCode: String?, accountName: String?, password: String?, accountId: String?) {
        if (!WelderexAppRequestApi.isNetworkAvailable(this)) {
            WelderexAppUiApi.showSnackbar(window, getString(R.string.no_network))
            return
        }

        launch(Dispatchers.Main) {
            // The loading dialog appears before the request and is hidden on both outcomes.
            showLoading(R.string.logining, true)
            // The request runs on IO and is awaited, so the steps below run on Main with the bean.
            val loginResult = async(Dispatchers.IO) {
                LoginRequestJob(
                    this@WelderexSignOnActivity,
                    mobileEmailName,
                    smsCode,
                    accountName,
                    password,
                    accountId
                ).invokeSuspend()
            }.await()
            // state 1 is the only value treated as success here.
            if (loginResult.state == 1) {
                // Stores 0 when an SMS code was used and 1 otherwise, and initView reads it next
                // time to pick the form; a password login stores 1.
                lastLoginType = if (!smsCode.isNullOrEmpty()) 0 else 1
                hideLoading()
                WelderexAppUiApi.showToast(R.string.login_success)
                // nextIntent is started before finish, so the next screen follows this one
                // directly.
                nextIntent?.apply {
                    startActivity(this)
                }
                finish()
            } else {
                // On failure the screen stays open and shows the bean's message.
                hideLoading()
                WelderexAppUiApi.showSnackbar(
                    window,
                    loginResult.msg
                )
            }
        }
    }

    /** A login finished by another flow (the flash login of OtherLoginView): as loginWithCredentials' success branch. */
    fun onLoginSuccessed(accountId: String?, finish: Int) {
        // runOnUiThread lets other flows call this from any thread. Unlike the credential path,
        // lastLoginType is not updated here.
        runOnUiThread {
            hideLoading()
            WelderexAppUiApi.showToast(R.string.login_success)
            nextIntent?.apply {
                startActivity(this)
            }
            this@WelderexSignOnActivity.finish()
        }
    }

    /** As loginWithCredentials' failure branch; the message, when given, is shown. */
    fun onLoginFailed(message: String? = null) {
        runOnUiThread {
            hideLoading()
            // hideLoading runs even without a message; in that case nothing else is shown.
            if (!message.isNullOrEmpty()) {
                WelderexAppUiApi.showSnackbar(window, message)
            }
        }
    }

    /**
     * Built and attached once in initView.
     */
    private var loginFormView: OtherLoginView? = null

    /**
     * Besides swapping the forms, it clears the agreement box unless on an educational device, so
     * the user must accept again after each switch.
     */
    fun setMobileLoginMode(isMobileLogin: Boolean) {
       this.isMobileLogin = isMobileLogin
        val showLogonButton = isSupportEmailAccount && !this.isMobileLogin
        // The register link exists only in account mode with email support. Its listener is
        // attached only then, and otherwise the view is GONE.
        binding.toolbarInclude.tvToolbarRight.text = if (showLogonButton) getString(R.string.register) else getString(R.string.string_null)
        binding.toolbarInclude.tvToolbarRight.visibility = if (showLogonButton) View.VISIBLE else View.GONE
        binding.toolbarInclude.tvToolbarRight.setTextColor(themeColor)
        if (showLogonButton) {
            binding.toolbarInclude.tvToolbarRight.setOnClickListener(RegisterClickListener(this, 6))
        }
        if (!WelderexAppEnvApi.isEducationalDevices()) {
            binding.privacyInclude?.tvPrivacyTitle?.isChecked = false
        }
        binding.mobileLoginView.llMobileLogin.visibility = if (this.isMobileLogin) View.VISIBLE else View.GONE
        binding.accountLoginView.llAccountLogin.visibility = if (this.isMobileLogin) View.GONE else View.VISIBLE
        binding.btnLogin.text = if (isMobileLogin) getString(R.string.login_with_mobile) else getString(R.string.login_with_account)
        // A tint failure is logged rather than stopping the mode switch.
        runCatching {
            ViewCompat.setBackgroundTintList(binding.btnLogin,
                    ColorStateList.valueOf(themeColor))
            ViewCompat.setBackgroundTintMode(binding.btnLogin, PorterDuff.Mode.DARKEN)
        }.onFailure {
            WelderexLogApi.exception(getLogTag(), it)
        }
        // Focus moves to the first field of the visible form.
        if (this.isMobileLogin) {
            binding.mobileLoginView.etMobile.requestFocus()
        } else {
            binding.accountLoginView.etAccount.requestFocus()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK is handled; every result still reaches super afterwards.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Each of these results also closes the sign-on screen.
                10001, 10002, 10004 -> {
                    finish()
                }

                // 10003 is the request code onClick uses for WelderexForgetPasswordActivity. A
                // returned extra_show_account fills the account field and moves focus to the
                // password.
                10003 -> {
                   data?.getStringExtra("extra_show_account")?.let {
                        binding.accountLoginView.etAccount.setText(it)
                        binding.accountLoginView.etPassword.requestFocus()
                    }
                }

                else -> {}
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        // A null view matches no branch and does nothing.
        when (v?.id) {
            R.id.iv_mobile_del -> {
                binding.mobileLoginView.etMobile.setText("")
                binding.mobileLoginView.etMobile.requestFocus()
            }

            R.id.iv_account_del -> {
                binding.accountLoginView.etAccount.setText("")
                binding.accountLoginView.etAccount.requestFocus()
            }

            R.id.tv_get_code -> {
               // Both code links check the number with checkMobile before any request is sent.
               val mobileCode = binding.mobileLoginView.etMobile.text?.toString() ?: ""
                if (InputValidator.checkMobile( this,mobileCode)) {
                    sendSmsCode(mobileCode, true)
                }
            }

            R.id.tv_get_voice_code -> {
                val mobileCode = binding.mobileLoginView.etMobile.text?.toString() ?: ""
                if (InputValidator.checkMobile( this,mobileCode)) {
                    sendSmsCode(mobileCode, false)
                }
            }
            R.id.tv_forget_pwd -> {
                startActivityForResult(
                    Intent(
                        this,
                        WelderexForgetPasswordActivity::class.java
                    ),
                    10003
                )
            }

            R.id.iv_show_pwd -> {
                // The eye icon's selected state records whether the password is visible; each tap
                // flips that state and the input type.
                if (!v!!.isSelected) {
                    v.isSelected = true
                    binding.accountLoginView.ivShowPwd.setImageResource(R.drawable.ic_visibility_on)
                    binding.accountLoginView.etPassword.inputType = (InputType.TYPE_CLASS_TEXT
                            or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                } else {
                    v.isSelected = false
                    binding.accountLoginView.ivShowPwd.setImageResource(R.drawable.ic_visibility_off)
                    binding.accountLoginView.etPassword.inputType = (InputType.TYPE_CLASS_TEXT
                            or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                }
                // After the input type change, the caret is put back at the end of a non-empty
                // password.
                val password = binding.accountLoginView.etPassword.text.toString()
                if (password.isNotEmpty()) {
                    binding.accountLoginView.etPassword.setSelection(password.length)
                }
            }

            R.id.btn_login -> {
                // Same agreement gate as the OtherLoginView lambda; without the checkbox, login
                // goes ahead.
                val agreeCheckbox: AppCompatCheckBox? = findViewById(R.id.tv_privacy_title)
                if (agreeCheckbox != null) {
                    if (!agreeCheckbox.isChecked) {
                        WelderexAppKeyboardApi.hideKeyboard(currentFocus)
                        WelderexAppUiApi.showToast(R.string.copy_right_check_and_agree_before_logging_in)
                        return
                    }
                }
                if (isMobileLogin) {
                    val mobileCode = binding.mobileLoginView.etMobile.text?.toString() ?: ""
                    val smsCode = binding.mobileLoginView.etCode.text?.toString() ?: ""
                    // The checks are nested, so the first failing one stops the login.
                    if (InputValidator.checkMobile( this,mobileCode)) {
                        if( InputValidator.checkSmsCode(this,smsCode)) loginWithCredentials(mobileCode, smsCode, null, null, null)
                    }
                } else {
                    val mobileOEmailOName = binding.accountLoginView.etAccount.text?.toString() ?: ""
                    val password = binding.accountLoginView.etPassword.text?.toString() ?: ""
                    if(InputValidator.checkAccount(this, mobileOEmailOName,isSupportNameAccount)){
                        if(InputValidator.checkPassword( this,password,false)){
                            // Mobile or email input goes in as mobileEmailName and anything else
                            // as accountName; accountId gets the typed text either way. For
                            // example, a bare name is sent as (null, null, name, password, name).
                            if (InputValidator.isMobileOrEmail(mobileOEmailOName)) {
                                loginWithCredentials(mobileOEmailOName, null, null, password, mobileOEmailOName)
                            } else {
                                loginWithCredentials(null, null, mobileOEmailOName, password, mobileOEmailOName)
                            }
                        }
                    }
                }
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied after super.onCreate; on pads the orientation follows the sensor.
        applyThemeStyle(AppBaseActivity.ThemeStyle.STYLE_LIGHT_THEME)
        if (WelderexAppEnvApi.isSupportPad()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    override fun onDestroy() {
        // Detaches both watchers and stops any pending countdown before destruction.
        binding.mobileLoginView.etMobile.removeTextChangedListener(mobileTextWatcher)
        binding.accountLoginView.etAccount.removeTextChangedListener(accountTextWatcher)
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * A new intent updates the extras and switches the form from them; the title and prefilled
     * fields are not rebuilt.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
       readIntentExtras(intent,false)
    }
}
