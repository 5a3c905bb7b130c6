/*
 * Key-value storage on the framework database. Single values are read through a
 * DbPreferenceDelegate and are written as strings through DbImplHolder.saveValue. putAll writes a
 * whole map of one type in a single transaction, and module resources are read through MemoryStore
 * instead.
 */
package welderex.hub

import com.welderex.framework.repo.db.api.DbApiHolder
import com.welderex.framework.repo.db.impl.DbImplHolder
import com.welderex.log.api.WelderexLogApi
import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * 基于 DB 的 key-value 读写。
 */
object KvStore {
    /** Reader of the stored module resources by domain and key ([MemoryStore]). */
    val reader: MemoryStore get() = MemoryStore

    /** The stored module resource [key] of [domain] (see [reader]), or null. */
    fun read(domain: String, key: String): ByteArray? = reader.read(domain, key)

    fun <T> getValue(type: Int, thisRef: Any?, key: String): T? {
        // Reading the delegated local calls the delegate's getter; because of the unchecked cast,
        // a wrong T only fails where the caller uses the result.
        val value by DbPreferenceDelegate(type, key, thisRef)
        @Suppress("UNCHECKED_CAST")
        return value as T?
    }

    fun setValue(type: Int, value: Any?, key: String) {
        // Null is stored as an empty string and any other value as its toString(), so 5 becomes
        // "5".
        val v = if (value == null) "" else value.toString()
        DbImplHolder.saveValue(type, key, v)
    }

    fun putAll(type: Int, map: LinkedHashMap<String, Any>) {
        // Locks the DbImplHolder object, so batches never overlap with other code that
        // synchronizes on it. An empty map returns before the database is opened. The transaction
        // is marked successful only after every row is written, an exception is logged and not
        // rethrown, and release runs in every case.
        synchronized(DbImplHolder) {
            var db: SQLiteDatabase? = null
            try {
                if (map.isEmpty()) return
                db = DbApiHolder.getDatabase(true)
                db?.beginTransaction()
                for ((key, value) in map) {
                    db?.execSQL("replace into table_framework_kv_0000(key,value,type) values (?,?,?);", arrayOf(key, value, type))
                }
                db?.setTransactionSuccessful()
            } catch (e: Exception) {
                WelderexLogApi.exception(DbImplHolder.logTag, e)
            } finally {
                DbApiHolder.release(db)
            }
        }
    }
}
