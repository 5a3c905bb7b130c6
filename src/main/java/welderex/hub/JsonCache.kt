// The app's on-disk JSON cache of word data keyed by uwid: the members its callers use.
package welderex.hub

import com.google.gson.Gson
import com.welderex.framework.base.AppBaseApplication
import java.io.File

/** Reads JSON documents cached as files named after their key under the app's files folder. */
object JsonCache {
    private fun file(key: String): File = File(File(AppBaseApplication.getInstance().filesDir, "json_cache"), "$key.json")

    /** The cached document of [key] parsed as [type], or null when none is cached or it doesn't parse. */
    @JvmStatic
    fun <T> load(key: String, type: Class<T>, gson: Gson): T? {
        val f = file(key)
        if (!f.isFile) return null
        return runCatching { gson.fromJson(f.readText(), type) }.getOrNull()
    }
}
