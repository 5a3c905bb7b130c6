/*
 * Email sign-up screen. initView wires the email watcher, the focus listener, the clear and
 * password-toggle buttons, the register button and the agreement links, and it adjusts the layout
 * for educational devices and landscape. On register, onClick first requires the privacy checkbox
 * to be ticked. It then validates email, password and confirmation in that order, and launches
 * registerUser on the main dispatcher only when a network is available. togglePasswordVisibility
 * is a static helper shared by both password fields, and each field keeps its own state in its
 * button's selected flag.
 */
package com.welderex.account.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.policy.api.WelderexUserPolicyApi
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AccountConfig
import welderex.hub.EditFocusChangeListener
import welderex.hub.SharedPrefDelegate
import welderex.hub.SignUpBinding
import welderex.hub.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelderexSignUpActivity : AppBaseViewBindingActivity<SignUpBinding>(), View.OnClickListener {

    /**
     * Filled in initView from the action_next_intent extra; it stays null when the intent or the
     * extra is absent.
     */
    private var nextIntent: Intent? = null
    /** Answers of the mail-registered lookups, by mail, so each mail is asked once. */
    val resultsCache: MutableMap<String, Boolean> = HashMap()
    private val emailWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The email clear button is visible only while the email field has text.
            binding.emailRegisteredView.clearEmailButton.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        override fun afterTextChanged(s: Editable?) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        styleTheme = AppBaseActivity.ThemeStyle.STYLE_LIGHT_THEME
        if (WelderexAppEnvApi.isSupportPad) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun initData() = Unit

    override fun initView() {
        intent?.run { nextIntent = this.getParcelableExtra("action_next_intent") }
        binding.titleBar.titleView.text = getString(R.string.sign_up_by_email_title)
        binding.emailRegisteredView.emailInput.addTextChangedListener(emailWatcher)
        binding.emailRegisteredView.emailInput.onFocusChangeListener = EditFocusChangeListener(this, 1)
        binding.emailRegisteredView.clearEmailButton.setOnClickListener(this)
        binding.emailRegisteredView.showPasswordButton.setOnClickListener(this)
        binding.emailRegisteredView.showPasswordConfirmButton.setOnClickListener(this)
        binding.registerButton.setOnClickListener(this)
        // 应用图标资源 id，保存在键 "0024" 下
        val iconId: Int by SharedPrefDelegate("0024", 0)
        if (iconId > 0) {
            binding.logo?.appIcon?.visibility = View.VISIBLE
            binding.logo?.appIcon?.setImageResource(iconId)
        }
        binding.titleBar.backButton.setOnClickListener {
            this@WelderexSignUpActivity.finish()
        }
        // Both agreement links pass the app type id as a string. agreementBinding is nullable, so
        // these links are wired only when it is present.
        binding.agreementBinding?.userAgreementView?.setOnClickListener {
            WelderexUserPolicyApi.showUserServicesAgreement(this@WelderexSignUpActivity, WelderexAppEnvApi.atypeId.toString())
        }
        binding.agreementBinding?.privacyView?.setOnClickListener {
            WelderexUserPolicyApi.showUserPrivacyPolicy(this@WelderexSignUpActivity, WelderexAppEnvApi.atypeId.toString())
        }
        // On educational devices the privacy box is pre-ticked and its row hidden, so the
        // register-time agreement check passes without user action. Any exception here is only
        // logged, and the rest of initView still runs.
        runCatching {
            if (WelderexAppEnvApi.isEducationalDevices) {
                val privacyCheckBox = findViewById<AppCompatCheckBox>(R.id.tv_privacy_title)
                val privacyLayout = findViewById<LinearLayout>(R.id.ll_welderex_privacy)
                privacyCheckBox?.isChecked = true
                privacyLayout?.setVisible(false)
            }
        }.onFailure {
            WelderexLogApi.exception(tag(), it)
        }

        // In landscape the title is padded left by a third of the screen width plus 48dp. For a
        // screen 1920 pixels wide, that is 640 pixels plus 48dp converted to pixels.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.titleBar.titleView.setPadding(WelderexAppUiApi.getScreenWidth(this, false) / 3 + WelderexAppUiApi.dip2px(48f), 0, 0, 0)
        }
        binding.emailRegisteredView.emailInput.requestFocus()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_email_del -> binding.emailRegisteredView.emailInput.setText("")
            R.id.iv_show_pwd -> binding.emailRegisteredView.run {
                togglePasswordVisibility(showPasswordButton, passwordInput)
            }
            R.id.iv_show_pwd_confirm -> binding.emailRegisteredView.run {
                togglePasswordVisibility(showPasswordConfirmButton, passwordConfirmInput)
            }
            R.id.btn_registered -> {
                // If the layout has no checkbox with this id, the lookup is null and registration
                // goes ahead with no agreement check. When the box is unchecked, the return exits
                // onClick entirely.
                findViewById<AppCompatCheckBox>(R.id.tv_privacy_title)?.apply {
                    if (!this.isChecked) {
                        WelderexAppKeyboardApi.hideKeyboard(this@WelderexSignUpActivity.currentFocus)
                        WelderexAppUiApi.showToast(R.string.copy_right_check_and_agree_before_logging_in)
                        return
                    }
                }
                val email = binding.emailRegisteredView.emailInput.text?.toString() ?: ""
                val passWord = binding.emailRegisteredView.passwordInput.text?.toString() ?: ""
                val passWordConfirm = binding.emailRegisteredView.passwordConfirmInput.text?.toString() ?: ""
                with(AccountConfig) {
                    // The && chain stops at the first failing check. The password is checked only
                    // after the email is accepted, and the confirmation only after the password is
                    // accepted.
                    if (validator.checkEmail(this@WelderexSignUpActivity, email) && validator.checkPassword(this@WelderexSignUpActivity, passWord, true) && validator.checkPasswordConfirm(this@WelderexSignUpActivity, passWord, passWordConfirm)) {
                        // Without a network, only the no-network snackbar is shown and
                        // registerUser is never launched.
                        if (WelderexAppRequestApi.isNetworkAvailable(this@WelderexSignUpActivity)) {
                            launch(Dispatchers.Main) {
                                registerUser(this@WelderexSignUpActivity, email, passWord)
                            }
                        } else {
                            WelderexAppUiApi.showSnackbar(window, getString(R.string.no_network))
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Detaches the email watcher added in initView before the base class tears down.
        binding.emailRegisteredView.emailInput.removeTextChangedListener(emailWatcher)
        super.onDestroy()
    }

    companion object {
        /**
         * The button's selected flag is the only record of the state, and unselected means hidden.
         * So the first tap shows the password and switches the icon to visibility_on, and the next
         * tap reverses both.
         */
        @JvmStatic
        fun togglePasswordVisibility(view: ImageView, editText: EditText) {
            when {
                !view.isSelected -> {
                    view.isSelected = true
                    view.setImageResource(R.drawable.ic_visibility_on)
                    // 可见密码输入
                    editText.inputType = 0x91
                }
                else -> {
                    view.isSelected = false
                    view.setImageResource(R.drawable.ic_visibility_off)
                    // 隐藏密码输入
                    editText.inputType = 0x81
                }
            }
            // Puts the caret after the last character once the input type has changed. Empty text
            // is skipped, so no selection is set.
            editText.text.toString().run {
                if (isNotEmpty()) {
                    editText.setSelection(length)
                }
            }
        }
    }
}
