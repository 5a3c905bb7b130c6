package welderex.hub

import android.text.Html
import android.text.Spanned

/** Html.fromHtml with the API 24 flags (legacy mode). */
object HtmlApi24 {
    @JvmStatic
    fun fromHtml(source: String?): Spanned = Html.fromHtml(source ?: "", Html.FROM_HTML_MODE_LEGACY)
}
