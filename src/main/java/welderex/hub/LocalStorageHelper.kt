package welderex.hub

import android.graphics.Bitmap
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONArray

/**
 * Key/value storage of the web and Flutter pages: rows (uid, domain, key, value) of
 * table_local_storage in the hub database, for the signed-in user.
 */
object LocalStorageHelper {
    private const val TAG = "LocalStorage"

    @JvmStatic
    fun currentUid(): String = WelderexAppAccountApi.getCurrentLoginUserUid()

    /** The stored value, or "" when there is none. */
    @JvmStatic
    fun getValue(domain: String?, key: Any?): String {
        if (domain == null || key == null) return ""
        try {
            DatabaseHelper.getDatabase(false)?.rawQuery(
                "select value from table_local_storage where uid=? and domain=? and key=?;",
                arrayOf(currentUid(), domain, key.toString())
            )?.use { if (it.moveToFirst()) return it.getString(0) ?: "" }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
        return ""
    }

    /** Stores [value] under ([domain], [key]); true when written. */
    @JvmStatic
    fun put(domain: String?, key: Any?, value: String?): Boolean {
        if (domain == null || key == null) return false
        return try {
            val db = DatabaseHelper.getDatabase(true) ?: return false
            db.execSQL(
                "replace into table_local_storage (uid,key,value,domain) values (?,?,?,?);",
                arrayOf<Any?>(currentUid(), key.toString(), value ?: "", domain)
            )
            true
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
            false
        }
    }

    @JvmStatic
    fun remove(domain: String?, key: Any?): Boolean {
        if (domain == null || key == null) return false
        return try {
            val db = DatabaseHelper.getDatabase(true) ?: return false
            db.execSQL(
                "delete from table_local_storage where uid=? and domain=? and key=?;",
                arrayOf<Any?>(currentUid(), domain, key.toString())
            )
            true
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
            false
        }
    }

    /** Every key stored in [domain] for the current user. */
    @JvmStatic
    fun keys(domain: String?): ArrayList<String> {
        val keys = ArrayList<String>()
        if (domain == null) return keys
        try {
            DatabaseHelper.getDatabase(false)?.rawQuery(
                "select key from table_local_storage where uid=? and domain=?;",
                arrayOf(currentUid(), domain)
            )?.use { while (it.moveToNext()) it.getString(0)?.let(keys::add) }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
        return keys
    }

    /** The keys of [domain] as a JSON array (the "learn_allContentIds" value of the pages). */
    @JvmStatic
    fun getKeysWithPrefix(domain: String?): JSONArray = JSONArray(keys(domain))

    @JvmStatic
    fun getBitmapSize(bitmap: Bitmap?): Int = bitmap?.allocationByteCount ?: 0
}
