// The app's UrlUtils: Checks on resource addresses and the names of their cached copies.
package welderex.hub

import android.net.Uri
import java.security.MessageDigest

object UrlUtils {
    private val imageExtensions = setOf("png", "jpg", "jpeg", "gif", "webp", "bmp")

    @JvmStatic
    fun isHttpUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))

    @JvmStatic
    fun isNetworkUrl(url: String?): Boolean = isHttpUrl(url)

    /** Whether the address names a picture (by its extension, or an image-processing query). */
    @JvmStatic
    fun isImageUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        if (url.contains("x-oss-process=image")) return true
        val path = Uri.parse(url).path ?: url
        return path.substringAfterLast('.', "").lowercase() in imageExtensions
    }

    /** A file name for the cached copy of [url]: the MD5 of the address, with its extension. */
    @JvmStatic
    fun toCacheName(url: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray())
        val hex = digest.joinToString("") { "%02x".format(it) }
        val ext = (Uri.parse(url).path ?: url).substringAfterLast('.', "")
        return if (ext.isEmpty() || ext.contains('/')) hex else "$hex.$ext"
    }
}
