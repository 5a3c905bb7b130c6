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
}
