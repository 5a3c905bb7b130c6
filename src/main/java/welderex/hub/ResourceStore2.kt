// The app's store of downloaded resources (table_app_resource_info): the members its callers use.
package welderex.hub

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import com.welderex.log.api.WelderexLogApi
import java.security.MessageDigest

/**
 * Rows of table_app_resource_info, keyed by group ([domain]) and the MD5 of the key. Text values
 * are stored as text and binary values as blobs; both read back as bytes.
 */
class ResourceStore2 private constructor() {

    val tag: String = "ResourceStore2"

    /** The stored value of [key] in [domain], or null. */
    fun getBytes(domain: String, key: String): ByteArray? {
        return try {
            DbUtils.getDatabase(false)?.rawQuery(
                "SELECT res_value FROM table_app_resource_info WHERE res_group=? AND res_key_md5=?;",
                arrayOf(domain, md5(key))
            )?.use { cursor ->
                if (!cursor.moveToFirst() || cursor.isNull(0)) null
                // A text value is read as text: its blob form carries the window's closing NUL.
                else if (cursor.getType(0) == android.database.Cursor.FIELD_TYPE_STRING) cursor.getString(0).toByteArray()
                else cursor.getBlob(0)
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(tag, e)
            null
        }
    }

    /** Stores the text [value] of [key] in [domain] with its MD5 [valueMd5]. */
    fun putResource(domain: String, key: String, value: String?, valueMd5: String?) {
        write(domain, key, valueMd5) { put("res_value", value) }
    }

    /** Stores the binary [value] of [key] in [domain] with its MD5 [valueMd5]. */
    fun putBinaryResource(domain: String, key: String, valueMd5: String?, value: ByteArray?) {
        write(domain, key, valueMd5) { put("res_value", value) }
    }

    /** Deletes the value of [key] in [domain]. */
    fun remove(domain: String, key: String) {
        try {
            DbUtils.getDatabase(true)?.delete(
                "table_app_resource_info", "res_group=? AND res_key_md5=?", arrayOf(domain, md5(key))
            )
        } catch (e: Exception) {
            WelderexLogApi.exception(tag, e)
        }
    }

    private fun write(domain: String, key: String, valueMd5: String?, putValue: ContentValues.() -> Unit) {
        try {
            val values = ContentValues().apply {
                put("res_group", domain)
                put("res_key_md5", md5(key))
                put("res_key", key)
                put("res_value_md5", valueMd5)
                putValue()
            }
            DbUtils.getDatabase(true)?.insertWithOnConflict(
                "table_app_resource_info", null, values, SQLiteDatabase.CONFLICT_REPLACE
            )
        } catch (e: Exception) {
            WelderexLogApi.exception(tag, e)
        }
    }

    companion object {
        @JvmStatic
        val instance: ResourceStore2 by lazy { ResourceStore2() }

        /** The store, for code that reads through a reader. */
        @JvmStatic
        val reader: ResourceStore2 get() = instance

        @JvmStatic
        fun read(domain: String, key: String): ByteArray? = instance.getBytes(domain, key)

        @JvmStatic
        fun getResource(domain: String, key: String): ByteArray? = instance.getBytes(domain, key)

        @JvmStatic
        @Synchronized
        fun putString(domain: String, key: String, value: String?, valueMd5: String?) =
            instance.putResource(domain, key, value, valueMd5)

        @JvmStatic
        @Synchronized
        fun putBytes(domain: String, key: String, value: ByteArray?) =
            instance.putBinaryResource(domain, key, null, value)

        /** Lower-case hex MD5 of [text], the key form of the table. */
        @JvmStatic
        fun md5(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
