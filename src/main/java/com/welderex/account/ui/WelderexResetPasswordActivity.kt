/*
 * Lets the user change a password by entering the old one, a new one and a confirmation, each with
 * an eye icon that switches between masked and plain text. initView sends every click, except the
 * toolbar back icon, to this activity's onClick, which picks the action by view id. Commit reads
 * the three fields and stops when the old password is empty or the validator rejects the new and
 * confirm pair. It then checks the network and launches ResetPasswordTask on the main dispatcher.
 * loadData does nothing, and onCreate picks the light theme and, on pads, sensor orientation.
 */
package com.welderex.account.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseViewBindingActivity
import welderex.hub.ActivityResetPasswordBinding
import welderex.hub.DrawableClickListener
import welderex.hub.ResetPasswordTask
import welderex.hub.SharedPrefDelegate
import welderex.hub.ValidationHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WelderexResetPasswordActivity : AppBaseViewBindingActivity<ActivityResetPasswordBinding>(), View.OnClickListener {

    override fun loadData() {

    }

    override fun initView() {
        binding.toolbarInclude.tvToolbarTitle.text = getString(R.string.reset_pwd_title)
        binding.resetPwdView.ivShowOldPwd.setOnClickListener(this)
        binding.resetPwdView.ivShowNewPwd.setOnClickListener(this)
        binding.resetPwdView.ivShowNewPwdConfirm.setOnClickListener(this)
        binding.btnCommit.setOnClickListener(this)

        // The icon resource id comes from shared preferences with default 0, and only a positive
        // id is shown; layoutAppIcon and appIcon are nullable in the binding, so a layout without
        // them skips this step.
        val iconId: Int by SharedPrefDelegate("0024", 0)
        if (iconId > 0) {
            binding.layoutAppIcon?.appIcon?.visibility = View.VISIBLE
            binding.layoutAppIcon?.appIcon?.setImageResource(iconId)
        }

        binding.toolbarInclude.ivToolbarBack.setOnClickListener(DrawableClickListener(this, 4))
    }

    override fun onClick(view: View?) {
        // A null view yields a null id, which matches no branch, so the click is ignored.
        when (view?.id) {
            R.id.iv_show_old_pwd -> {
                togglePasswordVisibility(binding.resetPwdView.ivShowOldPwd, binding.resetPwdView.inputOldPwd)
            }

            R.id.iv_show_new_pwd -> {
                togglePasswordVisibility(binding.resetPwdView.ivShowNewPwd, binding.resetPwdView.inputNewPwd)
            }

            R.id.iv_show_new_pwd_confirm -> {
                togglePasswordVisibility(
                    binding.resetPwdView.ivShowNewPwdConfirm,
                    binding.resetPwdView.inputNewPwdConfirm
                )
            }

            R.id.btn_commit -> {
                // A null Editable falls back to an empty string, so the checks below never see
                // null.
                val oldPwd = binding.resetPwdView.inputOldPwd.text?.toString() ?: ""
                val newPwd = binding.resetPwdView.inputNewPwd.text?.toString() ?: ""
                val confirmPwd = binding.resetPwdView.inputNewPwdConfirm.text?.toString() ?: ""

                // An empty old password ends the commit here without any message from this method.
                if (TextUtils.isEmpty(oldPwd)) {
                    return
                }

                // The new and confirm values are checked together by the validator; a false result
                // stops the commit, and the confirm value is not used after this point.
                if (!ValidationHolder.Validator.validateConfirmPassword(
                        this,
                        newPwd,
                        confirmPwd
                    )
                ) {
                    return
                }

                // The network is checked before any task is launched, so an offline tap only shows
                // a snackbar.
                if (!WelderexAppRequestApi.isNetworkAvailable(this)) {
                    WelderexAppUiApi.showSnackbar(window, getString(R.string.no_network))
                    return
                }

                // The task runs on the main dispatcher and gets this activity plus the old and new
                // passwords; each passing tap launches a new task.
                launch(Dispatchers.Main) { ResetPasswordTask(this@WelderexResetPasswordActivity, oldPwd, newPwd).run() }
            }
        }
    }

    /**
     * isSelected on the icon holds the shown or hidden state: from unselected, a tap selects it,
     * shows the on icon and makes the text visible, and the next tap reverses all three.
     */
    private fun togglePasswordVisibility(imageView: ImageView, editText: EditText) {
        if (!imageView.isSelected) {
            imageView.isSelected = true
            imageView.setImageResource(R.drawable.ic_visibility_on)
            editText.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
        } else {
            imageView.isSelected = false
            imageView.setImageResource(R.drawable.ic_visibility_off)
            editText.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        }

        // Changing inputType can move the cursor, so it is put back at the end of any existing
        // text; for "abc" the selection becomes 3.
        val pwdString = editText.text.toString()
        if (pwdString.isNotEmpty()) {
            editText.setSelection(pwdString.length)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        themeStyle = AppBaseActivity.ThemeStyle.STYLE_LIGHT_THEME
        // Only pads get sensor-driven rotation; other devices keep the orientation set elsewhere.
        if (WelderexAppEnvApi.isSupportPad()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

}
