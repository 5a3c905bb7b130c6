package welderex.hub

import android.content.Context
import com.welderex.log.api.WelderexLogApi
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/** The pages' key/value storage ([LocalStorageHelper]) plus the file reads of the word pages. */
object LocalStorageRepo {
    private const val TAG = "LocalStorageRepo"

    @JvmStatic
    fun getValue(domain: String?, key: String?): String = LocalStorageHelper.getValue(domain, key)

    /** The stored value, or null when there is none. */
    @JvmStatic
    fun getString(domain: String?, key: String?): String? = LocalStorageHelper.getValue(domain, key).ifEmpty { null }

    @JvmStatic
    fun setValue(domain: String?, key: String?, value: String?): Boolean = LocalStorageHelper.put(domain, key, value)

    @JvmStatic
    fun save(domain: String?, key: String?, value: String?): Boolean = LocalStorageHelper.put(domain, key, value)

    @JvmStatic
    fun saveString(domain: String?, key: String?, value: String?): Boolean = LocalStorageHelper.put(domain, key, value)

    @JvmStatic
    fun remove(domain: String?, key: String?): Boolean = LocalStorageHelper.remove(domain, key)

    @JvmStatic
    fun getLearnAllContentIds(domain: String?): JSONArray = LocalStorageHelper.getKeysWithPrefix(domain)

    /** Number of entries stored in [domain] (the read progress of a book). */
    @JvmStatic
    fun countProgress(domain: String?): Int = LocalStorageHelper.keys(domain).size

    /** Every key → value of [domain]. */
    @JvmStatic
    fun getLocalForDomainBytes(domain: String?): JSONObject {
        val json = JSONObject()
        for (key in LocalStorageHelper.keys(domain)) {
            json.put(key, LocalStorageHelper.getValue(domain, key))
        }
        return json
    }

    /** The domains of the current user that start with [prefix]. */
    @JvmStatic
    fun queryDomainsByPrefix(prefix: String): List<String> {
        val domains = ArrayList<String>()
        try {
            DatabaseHelper.getDatabase(false)?.rawQuery(
                "select distinct domain from table_local_storage where uid=? and domain like ?;",
                arrayOf(LocalStorageHelper.currentUid(), prefix.replace("%", "") + "%")
            )?.use { while (it.moveToNext()) it.getString(0)?.let(domains::add) }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
        return domains
    }

    @JvmStatic
    fun isFileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile

    /**
     * The bytes at [path]: a relative path (as "themes/lua/main4Android.lua") is read from the app's assets
     * through [context], an absolute one from the file system; an empty array when it can't be read.
     */
    @JvmStatic
    fun readBytes(context: Context?, path: String?): ByteArray {
        if (path.isNullOrEmpty()) return ByteArray(0)
        return try {
            val file = File(path)
            if (file.isAbsolute || context == null) file.readBytes()
            else context.assets.open(path).use { it.readBytes() }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
            ByteArray(0)
        }
    }
}
