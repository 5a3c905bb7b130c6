// The app's StringChecks: Small checks on texts and the check-in camp's remaining days.
package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi
import org.json.JSONObject

object StringChecks {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    /** A text with something besides blanks. */
    @JvmStatic
    fun isValid(text: CharSequence?): Boolean = !text.isNullOrBlank()

    /**
     * Days left until the camp registration expires ("lasted", seconds), counting a started day as
     * a whole one; at least 1, so it can divide.
     */
    @JvmStatic
    fun toDayCount(registerInfo: JSONObject?): Int {
        val lasted = registerInfo?.optLong("lasted") ?: 0L
        val now = WelderexAppEnvApi.servertime / 1000
        val days = (lasted - now + 86399) / 86400
        return if (days < 1) 1 else days.toInt()
    }
}
