/*
 * Validates account form input. The pattern checks return plain booleans. The validate* methods
 * return false at once when the activity is null, otherwise show a snackbar for the first failing
 * rule and return false, and return true only when every rule passes. Rules run in a fixed order,
 * so at most one message appears per call. logTag is computed lazily and used only when a pattern
 * check throws.
 */
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.log.api.WelderexLogApi
import java.util.regex.Pattern

object ValidationHolder {
    /**
     * The tag is computed once, on first use, from the class's simple name.
     */
    val logTag: Lazy<String> = lazy(ValidatorTagLambda)

    /** The account input checks (mobile number, email). */
    val inputValidator: AccountConfig.Validator get() = AccountConfig.Validator

    private object ValidatorTagLambda : kotlin.Function0<String> {
        override fun invoke(): String = ValidationHolder::class.java.simpleName
    }

    object Validator {
        /**
         * 检查数据是否是一个合法的邮箱
         */
        fun isValidEmail(email: String): Boolean {
            try {
                val pattern = Pattern.compile("^([^@\\s]+)@((?:[-a-z0-9]+\\.)+[a-z]{2,})$", Pattern.CASE_INSENSITIVE)
                return pattern.matcher(email).matches()
            } catch (e: Exception) {
                WelderexLogApi.exception(tag = logTag.value, e = e)
            }
            return false
        }

        /**
         * Digits and dashes only
         */
        fun isDigitsOrDash(string: String?): Boolean {
            if (string == null) {
                return false
            }
            // The * quantifier lets an empty string match, and "12-34" also passes; null is
            // handled above.
            val regex = "[-0-9]*"
            val pattern = Pattern.compile(regex)
            return pattern.matcher(string).matches()
        }

        fun isAlphanumeric(number: String): Boolean {
            try {
                // Matches the empty string too. validatePassword and validateConfirmPassword only
                // reach this after their non-empty and length checks.
                return Pattern.compile("^[0-9a-zA-Z]*\$").matcher(number).matches()
            } catch (exception: Exception) {
                WelderexLogApi.exception(tag = logTag.value, e = exception)
            }
            return false
        }

        fun isDigits(number: String): Boolean {
            try {
                // An empty string also matches; validatePhone adds the exact length rule.
                return Pattern.compile("^[0-9]*\$").matcher(number)
                    .matches()
            } catch (exception: java.lang.Exception) {
                WelderexLogApi.exception(tag = logTag.value, e = exception)
            }
            return false
        }

        /**
         * 邮箱
         */
        fun validateEmail(appBaseActivity: AppBaseActivity?, email: String?): Boolean {
            if (appBaseActivity == null) {
                return false
            }
            // A null or empty email returns false with no snackbar; only a whitespace-only one
            // shows a message.
            if (email.isNullOrEmpty()) {
                return false
            }
            if (email.trim().isEmpty()) {
                WelderexAppUiApi.showSnackbar(
                    window = appBaseActivity.window,
                    resId = R.string.login_input_email,
                )
                return false
            }
            if (!isValidEmail(email = email)) {
                WelderexAppUiApi.showSnackbar(
                    window = appBaseActivity.window,
                    resId = R.string.register_input_email_error,
                )
                return false
            }
            return true
        }

        /**
         * 密码
         */
        fun validatePassword(
            appBaseActivity: AppBaseActivity?,
            password: String?,
            isVerifyPassword: Boolean,
        ): Boolean {
            if (appBaseActivity == null) {
                return false
            }
            // A null or empty password fails silently, like the email case.
            if (password.isNullOrEmpty()) {
                return false
            }
            if (password.trim().isEmpty()) {
                WelderexAppUiApi.showSnackbar(
                    window = appBaseActivity.window,
                    resId = R.string.login_input_password,
                )
                return false
            }
            // With isVerifyPassword, "abc12" (5 chars) and "abc 123" (space) fail while "abc123"
            // passes. Without it, any non-blank password is accepted.
            if (isVerifyPassword && (password.length < 6 || password.length > 20 || !isAlphanumeric(
                    number = password,
                ))
            ) {
                WelderexAppUiApi.showSnackbar(
                    window = appBaseActivity.window,
                    resId = R.string.register_input_password_error,
                )
                return false
            }
            return true
        }

        /**
         * 账号
         */
        fun validateAccount(
            appBaseActivity: AppBaseActivity?,
            account: String?,
            allowName: Boolean,
        ): Boolean {
            if (appBaseActivity == null) {
                return false
            }
            if (account.isNullOrEmpty()) {
                return false
            }
            // allowName changes only the message text; there is no format check, so any non-blank
            // account passes.
            if (account.trim().isEmpty()) {
                WelderexAppUiApi.showSnackbar(
                    window = appBaseActivity.window,
                    resId = if (allowName) R.string.login_input_mobile_or_email_or_name else R.string.login_input_mobile_or_email,
                )
                return false
            }
            return true
        }

        /**
         * 手机号码
         */
        fun validatePhone(appBaseActivity: AppBaseActivity?, phone: String?): Boolean {
            if (appBaseActivity == null) {
                return false
            }
            // Unlike email and password, a null or empty phone shows the snackbar.
            if (phone.isNullOrEmpty()) {
                WelderexAppUiApi.showSnackbar(
                    window = appBaseActivity.window,
                    resId = R.string.register_input_phonenumber,
                )
                return false
            }
            if (phone.trim().isEmpty()) {
                WelderexAppUiApi.showSnackbar(
                    window = appBaseActivity.window,
                    resId = R.string.register_input_phonenumber,
                )
                return false
            }
            // Requires exactly 11 digits: "12345678901" passes, while a 10-digit value or one with
            // a dash fails.
            if (!isDigits(number = phone) || phone.length != 11) {
                WelderexAppUiApi.showSnackbar(
                    window = appBaseActivity.window,
                    resId = R.string.register_input_right_phonenumber,
                )
                return false
            }
            return true
        }

        /**
         * 确认密码
         */
        fun validateConfirmPassword(
            activity: AppBaseActivity?,
            password: String,
            passwordConfirm: String,
        ): Boolean {
            if (activity == null) {
                return false
            }
            // Both strings are non-null here, so the empty case is covered by the blank check.
            if (password.trim().isEmpty()) {
                WelderexAppUiApi.showSnackbar(
                    window = activity.window,
                    resId = R.string.getpwd_comfirmpwd_hint,
                )
                return false
            }
            // Length is measured on the untrimmed string, and both this rule and the alphanumeric
            // rule show the same message.
            if (password.length < 6 || password.length > 20) {
                WelderexAppUiApi.showSnackbar(
                    window = activity.window,
                    resId = R.string.register_input_password_error,
                )
                return false
            }
            if (!isAlphanumeric(number = password)) {
                WelderexAppUiApi.showSnackbar(
                    window = activity.window,
                    resId = R.string.register_input_password_error,
                )
                return false
            }
            if (passwordConfirm.trim().isEmpty()) {
                WelderexAppUiApi.showSnackbar(
                    window = activity.window,
                    resId = R.string.getpwd_comfirmpwd2_hint,
                )
                return false
            }
            // The comparison is exact, so a trailing space in either field makes the two differ.
            if (password != passwordConfirm) {
                WelderexAppUiApi.showSnackbar(
                    window = activity.window,
                    resId = R.string.getpwd_comfirmpwd_error,
                )
                return false
            }
            return true
        }

        /**
         * 验证码
         */
        fun validateCode(activity: AppBaseActivity?, code: String?): Boolean {
            if (activity == null) {
                return false
            }
            // A null or empty code shows the same message as a blank one.
            if (code.isNullOrEmpty()) {
                WelderexAppUiApi.showSnackbar(
                    window = activity.window,
                    resId = R.string.register_code_null,
                )
                return false
            }
            if (code.trim().isEmpty()) {
                WelderexAppUiApi.showSnackbar(
                    window = activity.window,
                    resId = R.string.register_code_null,
                )
                return false
            }
            // The code must be 4 or 6 characters of digits or dashes: "1234" and "12-4" pass,
            // "12345" fails.
            if (!isDigitsOrDash(string = code) || (code.length != 6 && code.length != 4)) {
                WelderexAppUiApi.showSnackbar(
                    window = activity.window,
                    resId = R.string.register_code_error,
                )
                return false
            }
            return true
        }
    }
}
