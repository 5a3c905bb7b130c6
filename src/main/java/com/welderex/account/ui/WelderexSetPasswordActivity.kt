/*
 * Lets the user set a login password in one field, with an eye icon that shows or hides the text.
 * The toolbar's right text appears as a skip action only when the intent extra extra_force_setting
 * is false, and it defaults to true. initView reads the intent extras and wires clicks to onClick,
 * which picks the action by view id. Commit validates the password, checks the network and
 * launches SetPasswordTask. Skip either opens the logout confirm dialog or finishes with
 * RESULT_OK, depending on extra_exit_account.
 */
package com.welderex.account.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.InputType
import android.view.View
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.api.WelderexAccountModuleApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseViewBindingActivity
import welderex.hub.ActivitySetPasswordBinding
import welderex.hub.SetPasswordTask
import welderex.hub.SharedPrefDelegate
import welderex.hub.ValidationHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelderexSetPasswordActivity : AppBaseViewBindingActivity<ActivitySetPasswordBinding>(),
    View.OnClickListener {

    /**
     * Filled from the extra_exit_account intent extra in initView and read by the skip branch of
     * onClick; it stays false until initView runs.
     */
    var exitAccount = false

    override fun loadData() {

    }

    override fun initView() {
        binding.toolbarInclude.tvToolbarTitle.text = getString(R.string.set_login_pwd)
        // A missing extra counts as forced, so the skip text stays hidden and cannot be tapped.
        val forceSetting = intent.getBooleanExtra("extra_force_setting", true)
        exitAccount = intent.getBooleanExtra("extra_exit_account", false)
        if (!forceSetting) {
            binding.toolbarInclude.tvToolbarRight1.visibility = View.VISIBLE
            binding.toolbarInclude.tvToolbarRight1.text = getString(R.string.jump_over)
        }

        binding.ivShowPwd.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)
        binding.toolbarInclude.tvToolbarRight1.setOnClickListener(this)

        val iconId: Int by SharedPrefDelegate("0024", 0)
        if (iconId > 0) {
            binding.logoInclude?.appIcon?.visibility = View.VISIBLE
            binding.logoInclude?.appIcon?.setImageResource(iconId)
        }

        // Back only finishes, so the caller receives the default RESULT_CANCELED instead of the
        // RESULT_OK sent by skip.
        binding.toolbarInclude.ivToolbarBack.setOnClickListener { finish() }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_show_pwd -> {
                // The selected state of the icon is the toggle: unselected means masked, so a tap
                // selects it and makes the text visible.
                if (!binding.ivShowPwd.isSelected) {
                    binding.ivShowPwd.isSelected = true
                    binding.ivShowPwd.setImageResource(R.drawable.ic_visibility_on)
                    binding.inputPwd.inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                } else {
                    binding.ivShowPwd.isSelected = false
                    binding.ivShowPwd.setImageResource(R.drawable.ic_visibility_off)
                    binding.inputPwd.inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                }

                // After the inputType change the cursor is moved to the end of any text, e.g. to 5
                // for a five-character entry.
                val pwdString = binding.inputPwd.text.toString()
                if (pwdString.isNotEmpty()) {
                    binding.inputPwd.setSelection(pwdString.length)
                }
            }

            R.id.btn_commit -> {
                // The text may be null here, and the nullable value goes to the validator with the
                // flag true.
                val pwd = binding.inputPwd.text?.toString()
                if (!ValidationHolder.Validator.validatePassword(this, pwd, true)) {
                    return
                }
                // Throws NullPointerException if pwd is null, and otherwise smart-casts pwd to
                // String for the task call below.
                pwd!!

                if (!WelderexAppRequestApi.isNetworkAvailable(this)) {
                    WelderexAppUiApi.showSnackbar(window, getString(R.string.no_network))
                    return
                }

                // Runs on the main dispatcher with this activity and the checked password; every
                // passing tap launches a new task.
                launch(Dispatchers.Main) { SetPasswordTask(this@WelderexSetPasswordActivity, pwd).run() }
            }

            R.id.tv_toolbar_right1 -> {
                // When the page was opened on the way out of the account, skip asks to log out
                // instead of returning a result.
                if (exitAccount) {
                    WelderexAccountModuleApi.showLoginOutConfirmDialog(this, true)
                } else {
                    //跳过还是直接返回
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        themeStyle = AppBaseActivity.ThemeStyle.STYLE_LIGHT_THEME
        if (WelderexAppEnvApi.isSupportPad()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

}
