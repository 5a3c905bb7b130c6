/*
 * Screen where the user enters a nickname and submits it. initView wires the input watcher, the
 * clear and commit buttons, the title and an optional app icon. onClick either clears the field or
 * runs the nickname through ordered checks, and shows a snackbar for the first check that fails. A
 * nickname that passes every check is handed to SubmitUserNameTask in a main-dispatcher coroutine,
 * but only when a network is available. The watcher is added in initView and removed in onDestroy.
 */
package com.welderex.account.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseViewBindingActivity
import welderex.hub.AccountConfig
import welderex.hub.SetUserNameBinding
import welderex.hub.SharedPrefDelegate
import welderex.hub.SubmitUserNameTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelderexSetUserNameActivity : AppBaseViewBindingActivity<SetUserNameBinding>(), View.OnClickListener {

    /**
     * Keeps the clear button in step with the field: it is shown while there is text and gone when
     * empty, so clearing the field from onClick also hides the button.
     */
    private val nameWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            binding.clearButton.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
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
        // 应用图标资源 id，保存在键 "0024" 下
        val iconId: Int by SharedPrefDelegate("0024", 0)
        binding.nameInput.addTextChangedListener(nameWatcher)
        binding.titleBar.titleView.text = getString(R.string.register_name_title)
        binding.clearButton.setOnClickListener(this)
        binding.commitButton.setOnClickListener(this)
        // The default 0 and any negative value leave the icon hidden. logo and appIcon are
        // nullable, so nothing happens when either one is missing.
        if (iconId > 0) {
            binding.logo?.appIcon?.visibility = View.VISIBLE
            binding.logo?.appIcon?.setImageResource(iconId)
        }
        binding.titleBar.backButton.setOnClickListener {
            this@WelderexSetUserNameActivity.finish()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_name_del -> binding.nameInput.setText("")
            R.id.btn_commit -> {
                val nickName = binding.nameInput.text?.toString() ?: ""
                with(AccountConfig) {
                    // Empty input returns with no message, while whitespace-only input goes on to
                    // the next check and gets the empty-name snackbar.
                    if (nickName.isEmpty()) return@with
                    // Only the first matching branch runs: "123" fails as all digits before the
                    // length is checked, and "a@b" fails on the @ sign.
                    when {
                        nickName.trim().isEmpty() -> WelderexAppUiApi.showSnackbar(window, R.string.register_input_username_null)
                        validator.isAllDigits(nickName) -> WelderexAppUiApi.showSnackbar(window, R.string.register_input_username_number)
                        nickName.contains("@") -> WelderexAppUiApi.showSnackbar(window, R.string.register_input_username_specialchar)
                        // 昵称长度按 UTF-8 字节计：最少2个字节，最多12个字节
                        nickName.toByteArray().size !in 2..12 -> {
                            WelderexAppUiApi.showSnackbar(window, R.string.register_input_username_error)
                        }
                        else -> {
                            // Without a network only the no-network snackbar appears and nothing
                            // is submitted.
                            if (WelderexAppRequestApi.isNetworkAvailable(this@WelderexSetUserNameActivity)) {
                                launch(Dispatchers.Main) {
                                    SubmitUserNameTask(this@WelderexSetUserNameActivity, nickName).submit(this@launch)
                                }
                            } else {
                                WelderexAppUiApi.showSnackbar(window, getString(R.string.no_network))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Detaches the watcher added in initView before the base class tears down.
        binding.nameInput.removeTextChangedListener(nameWatcher)
        super.onDestroy()
    }
}
