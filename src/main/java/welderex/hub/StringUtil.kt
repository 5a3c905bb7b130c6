package welderex.hub

import android.text.TextUtils

/** String checks of the system-config file helpers. */
object StringUtil {
    /** True when [text] is null or has no characters. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)
}
