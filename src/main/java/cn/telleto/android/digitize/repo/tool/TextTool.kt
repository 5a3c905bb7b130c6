// The app's text helper (class missing from the tree): the member its callers use.
package cn.telleto.android.digitize.repo.tool

import android.text.TextUtils

/** Text helpers. */
class TextTool {
    /** text with the HTML special characters (<, >, &, quotes) escaped. */
    fun escapeHtml(text: String?): String = if (text == null) "" else TextUtils.htmlEncode(text)

    companion object {
        @JvmStatic
        val instance: TextTool = TextTool()
    }
}
