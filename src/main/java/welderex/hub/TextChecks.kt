package welderex.hub

import android.text.TextUtils

/** Text checks of the device-id helpers. */
object TextChecks {
    /** True when [text] is null or has no characters. */
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)
}
