package welderex.hub

import android.content.Context
import com.welderex.framework.api.WelderexAppUiApi

/** Checks of what the user typed on the sign-in pages. */
object InputValidator {
    private val MOBILE = Regex("^1\\d{10}$")

    /** True for an 11-digit mainland mobile number. */
    @JvmStatic
    fun isValidMobile(text: String?): Boolean = text != null && MOBILE.matches(text.trim())

    /** Like [isValidMobile]; an invalid number is told to the user. */
    @JvmStatic
    fun checkMobile(context: Context?, text: String?): Boolean {
        if (isValidMobile(text)) return true
        WelderexAppUiApi.showToast(R.string.login_input_mobile)
        return false
    }

    /** A mobile number or an e-mail address (AccountConfig's rules). */
    @JvmStatic
    fun isMobileOrEmail(text: String?): Boolean =
        AccountConfig.Validator.isMobile(text) || AccountConfig.Validator.isEmail(text)

    /**
     * The account typed on the password sign-in page: not empty, and a mobile number or e-mail
     * address unless [supportName] lets a user name through too. A bad entry is told to the user.
     */
    @JvmStatic
    fun checkAccount(context: Context?, account: String?, supportName: Boolean): Boolean {
        val hint = if (supportName) R.string.login_input_mobile_or_email_or_name else R.string.login_input_mobile_or_email
        if (account.isNullOrBlank() || (!supportName && !isMobileOrEmail(account))) {
            WelderexAppUiApi.showToast(hint)
            return false
        }
        return true
    }

    /** The password rule of AccountConfig (6 to 20 characters; [required] false lets an empty one through). */
    @JvmStatic
    fun checkPassword(context: Context, password: String?, required: Boolean): Boolean =
        AccountConfig.Validator.checkPassword(context, password, required)

    /** The SMS code: not empty and digits only (AccountConfig's verify-code rule). */
    @JvmStatic
    fun checkSmsCode(context: Context, code: String?): Boolean =
        AccountConfig.Validator.checkVerifyCode(context, code)
}
