/*
 * Masks a mobile number or email for display, returning any other value unchanged; the object
 * exposes itself as instance for static-style access.
 */
package welderex.hub

import com.welderex.log.api.WelderexLogApi
import java.util.regex.Pattern

/** 通用隐私照顾 */
object PrivacyMasker {

    private val logTag by lazy { this::class.java.simpleName }

    /** The masker itself, under the name some callers use. */
    @JvmStatic
    val instance: PrivacyMasker
        get() = this

    /** Masks a mobile number or an email for display (see [Masker.maskSensitive]). */
    fun mask(value: String?): String? = Masker.maskSensitive(value)
    /** 用户信息脱敏 */
    object Masker{
        fun maskSensitive(value:String?): String? {
            if (value.isNullOrEmpty()) return value

            if (isMobile(value)){
                // Digits-only values keep the first three characters and everything from index 7,
                // so 12345678901 becomes 123****8901 and 12345 becomes 123****.
                return value.take(3) + "****" +value.substring(minOf(7, value.length), value.length)
            }
            if (isEmail(value)){
                return if (value.length >= 8 ){
                        value.substring(0, 3) + "****" + value.substring(value.length - 3, value.length)
                    }else{
                        value.substring(0, value.indexOf("@")) + "****" + value.substring(value.indexOf("@"), value.length)
                    }
            }
            return value
        }

        private fun isMobile(mobile: String): Boolean {
            val match: Boolean
            try {
                // Also matches an empty string, though empty input returns earlier.
                val reg = "^[0-9]*$"
                val p = Pattern.compile(reg)
                val m = p.matcher(mobile)
                match = m.matches()
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e)
                return false
            }
            return match
        }

        private fun isEmail(email: String): Boolean = ValidationHolder.Validator.isValidEmail(email)
    }

}
