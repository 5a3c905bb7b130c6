// The app's account input rules: mobile/email/password/code checks, showing a message on a bad entry.
package welderex.hub

import android.content.Context
import android.widget.Toast
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

object AccountConfig {
    /**
     * Both fields refer to the one Validator object, so a check made through either name behaves
     * the same and uses the same patterns.
     */
    val validator: Validator = Validator
    val inputValidator: Validator = Validator

    object Validator {
        /**
         * Eleven digits with a leading 1: "13812345678" matches, while "+8613812345678" and
         * "23812345678" do not. Input is trimmed before matching.
         */
        private val MOBILE = Regex("^1\\d{10}$")
        private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

        /**
         * Null gives false, and the trim lets " 13812345678 " count as a mobile.
         */
        fun isMobile(text: String?): Boolean = text != null && MOBILE.matches(text.trim())

        /**
         * Turns any CharSequence, such as an EditText's text, into a String first; null stays null
         * and so gives false.
         */
        fun isMobileValid(text: CharSequence?): Boolean = isMobile(text?.toString())

        fun isPhoneNumber(text: String?): Boolean = isMobile(text)

        fun isEmail(text: String?): Boolean = text != null && EMAIL.matches(text.trim())

        /**
         * Null or empty gives false, and only ASCII '0' to '9' pass, so other Unicode digits fail.
         */
        fun isAllDigits(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it in '0'..'9' }

        /**
         * Branches are tried in order, so one call shows at most one toast: the enter-number
         * message for blank input, otherwise the correct-number message when the pattern fails.
         */
        fun checkMobile(context: Context, mobile: String?): Boolean = when {
            mobile.isNullOrBlank() -> fail(context, R.string.register_input_phonenumber)
            !isMobile(mobile) -> fail(context, R.string.register_input_right_phonenumber)
            else -> true
        }

        fun checkEmail(context: Context, email: String?): Boolean = when {
            email.isNullOrBlank() -> fail(context, R.string.login_input_email)
            !isEmail(email) -> fail(context, R.string.register_input_email_error)
            else -> true
        }

        /** 6 to 20 characters; [required] false lets an empty password through. */
        fun checkPassword(context: Context, password: String?, required: Boolean): Boolean = when {
            // An empty password with required false passes with no toast. A whitespace-only
            // password is not empty, so it falls through to the next branch and fails there.
            password.isNullOrEmpty() -> if (required) fail(context, R.string.login_input_password) else true
            // Length is counted in UTF-16 chars: "abc12" (5) fails, "abc 1234" fails on the space,
            // "abcdef" passes.
            password.length !in 6..20 || password.any { it.isWhitespace() } -> fail(context, R.string.register_input_password_error)
            else -> true
        }

        /**
         * Plain equality, so two nulls count as matching; no length rule is applied here.
         */
        fun checkPasswordConfirm(context: Context, password: String?, confirm: String?): Boolean =
            if (password == confirm) true else fail(context, R.string.getpwd_comfirmpwd_error)

        fun checkVerifyCode(context: Context, code: String?): Boolean = when {
            code.isNullOrBlank() -> fail(context, R.string.register_code_null)
            // The trimmed code is checked, so " 1234 " passes; the code's length is not checked.
            !isAllDigits(code.trim()) -> fail(context, R.string.register_code_error)
            else -> true
        }

        /**
         * Shows a short toast and returns false, so each when branch reports the problem and
         * yields the result in one expression.
         */
        private fun fail(context: Context, resId: Int): Boolean {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
            return false
        }
    }
}
