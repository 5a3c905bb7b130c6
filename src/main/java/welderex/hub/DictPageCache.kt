// The app's dictionary-page cache: keeps downloaded dictionary pages as files, one folder per dictionary.
package welderex.hub

import android.net.Uri
import cn.telleto.android.digitize.app.BaseApplication
import java.io.File

object DictPageCache {
    /** The file that caches the dictionary page [url] of dictionary [dictCode]. */
    private fun file(dictCode: String, url: String): File =
        File(FileHelper.getDirPath(BaseApplication.getInstance(), "dictpage/$dictCode/"), Uri.encode(url))

    /** The cached bytes of the dictionary page [url], or null when it was never saved. */
    @JvmStatic
    fun get(dictCode: String, url: String): ByteArray? = file(dictCode, url).takeIf { it.isFile }?.readBytes()

    /** Keeps the downloaded page [url] for later loads; nothing is kept for null. */
    @JvmStatic
    fun put(dictCode: String, url: String, bytes: ByteArray?) {
        if (bytes == null) return
        val target = file(dictCode, url)
        target.parentFile?.mkdirs()
        FileHelper.writeBytes(target.absolutePath, bytes)
    }
}
