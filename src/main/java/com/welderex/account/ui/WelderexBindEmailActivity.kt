/*
 * An activity where the user enters an email to bind to the account. setupViews wires the input
 * watcher, the clear and commit buttons, an optional logo, and the back and privacy links. On
 * educational devices it also pre-checks the privacy box and hides its row. Commit checks
 * agreement, email validity and network, then runs bindEmailCoroutine on the main dispatcher.
 * onCreate picks the light theme and sensor orientation on pads, and onDestroy detaches the
 * watcher.
 */
package com.welderex.account.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ActivityBindEmailBinding
import welderex.hub.ActivityFinishClickListener
import welderex.hub.ClickDispatcher8
import welderex.hub.ClickHandler
import welderex.hub.SharedPrefDelegate
import welderex.hub.ValidationHolder
import welderex.hub.bindEmailCoroutine
import welderex.hub.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelderexBindEmailActivity : AppBaseViewBindingActivity<ActivityBindEmailBinding>(),View.OnClickListener {
    override fun initData() {

    }

    override fun setupViews() {
        requireBinding().titleBar.titleText.text = getString(R.string.account_bind_email)
        requireBinding().emailInput.addTextChangedListener(emailWatcher)
        requireBinding().clearButton.setOnClickListener(this)
        requireBinding().commitButton.setOnClickListener(this)

        // A delegated preference read that defaults to 0. The logo is shown only when a positive
        // resource id is stored.
        val iconId: Int by SharedPrefDelegate("0024", 0)
        if (iconId > 0) {
            requireBinding().logoBar?.logoImage?.visibility = View.VISIBLE
            requireBinding().logoBar?.logoImage?.setImageResource(iconId)
        }
        requireBinding().titleBar.backButton.setOnClickListener(ActivityFinishClickListener(this))
        requireBinding().privacyBar.privacyLink.setOnClickListener(ClickDispatcher8(this, 5))
        requireBinding().privacyBar.agreementLink.setOnClickListener(ClickHandler(this, 4))
        // Any failure in the device check or view lookups is logged instead of aborting setup.
        runCatching {
            // 教育项目电子书包
            if (WelderexAppEnvApi.isEducationalDevices()) {
                findViewById<AppCompatCheckBox>(R.id.tv_privacy_title)?.isChecked = true
                findViewById<LinearLayout>(R.id.ll_welderex_privacy)?.setVisible(false)
            }
        }.onFailure {
            WelderexLogApi.exception(tagName(), it)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_account_del -> {
                requireBinding().emailInput.setText("")
            }
            R.id.btn_commit -> {
                // Comparing with "!= false" treats a missing checkbox (null) as agreed. Only a
                // checkbox that is present and unchecked blocks the commit.
                val isUserAgree = findViewById<AppCompatCheckBox>(R.id.tv_privacy_title)?.isChecked != false
                if (!isUserAgree) {
                    // The keyboard is hidden first so it does not cover the toast.
                    WelderexAppKeyboardApi.hideKeyboard(currentFocus)
                    WelderexAppUiApi.showToast(R.string.copy_right_check_and_agree_before_logging_in)
                    return
                }
                val email = requireBinding().emailInput.text?.toString().orEmpty()
                // An invalid email ends the click here, with no network check or request.
                if (ValidationHolder.Validator.validateEmail(this, email)) {
                    if (!WelderexAppRequestApi.isNetworkAvailable(this)) {
                        WelderexAppUiApi.showSnackbar(window, R.string.no_network)
                    } else {
                        launch(Dispatchers.Main) {
                            // bindEmailCoroutine returns a function that is invoked with the
                            // launched coroutine's scope, so the binding work runs inside that
                            // coroutine.
                            this@WelderexBindEmailActivity.bindEmailCoroutine(email)(this)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme style is assigned after super.onCreate has run.
        themeStyle = AppBaseActivity.ThemeStyle.STYLE_LIGHT_THEME
        // 支持pad时屏幕方向跟随传感器
        if (WelderexAppEnvApi.isSupportPad()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }
    private val emailWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Mirrors the dialog's behaviour: the clear button shows only while there is text to
            // clear.
            requireBinding().clearButton.visibility =  if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        override fun afterTextChanged(s: Editable?) {
        }
    }

    override fun onDestroy() {
        // The watcher is detached before the base teardown runs.
        requireBinding().emailInput.removeTextChangedListener(emailWatcher)
        super.onDestroy()
    }
}
