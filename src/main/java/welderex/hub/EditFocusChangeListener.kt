/*
 * Focus listener for two screens, picked by type: for the input fragment it logs every change and
 * shows the input panel when focus is gained; for the sign-up activity, on focus loss it validates
 * the typed email and warns when that email is already registered.
 */
package welderex.hub

import android.view.View
import cn.telleto.android.digitize.module.dict.ui.WelderexInputFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexSignUpActivity
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * type 0 expects target to be a WelderexInputFragment; any other value expects a
 * WelderexSignUpActivity, and a mismatch throws ClassCastException.
 */
class EditFocusChangeListener(private val target: Any,
                              private val type: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (type) {
            0 -> {
                (target as WelderexInputFragment).run {
                    WelderexLogApi.error(logTag, "onFocusChange() hasFocus=$hasFocus")
                    if (hasFocus) {
                        showInputPanel()
                    }
                }
            }
            else -> {
                (target as WelderexSignUpActivity).run {
                    if (!hasFocus) {
                        // Runs only if the email form's password field already holds focus,
                        // meaning focus moved there from the watched view.
                        if (binding.emailRegisteredView.passwordInput.hasFocus()) { //邮箱
                            val mail = binding.emailRegisteredView.emailInput.text?.toString() ?: ""
                            if (AccountConfig.validator.checkEmail(this, mail)) {
                                // The lookup runs in a coroutine launched from the activity on the
                                // main dispatcher; the snackbar appears only when isMailRegistered
                                // returns true.
                                launch(Dispatchers.Main) {
                                    if (AccountInputChecker.isMailRegistered(mail, resultsCache)) {
                                        WelderexAppUiApi.showSnackbar(window, getString(R.string.sign_up_mail_exist))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
