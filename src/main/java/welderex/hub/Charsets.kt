// The app's charset/file-name helper; UTF_8 is kept so same-package users of Charsets.UTF_8 still get the standard charset.
package welderex.hub

import android.net.Uri
import java.nio.charset.Charset

object Charsets {
    @JvmField
    val UTF_8: Charset = kotlin.text.Charsets.UTF_8

    /** Local file name for a downloaded URL: its last path segment, or its MD5 when it has none. */
    @JvmStatic
    fun fileName(url: String): String {
        val last = try { Uri.parse(url).lastPathSegment } catch (e: Exception) { null }
        return if (!last.isNullOrEmpty()) last else ClipTextFilter.Helper.md5(url)
    }
}
