/*
 * Serves as a key-value store facade. Reads and writes by numeric type and key go to the
 * framework's KeyValueStore, the index setter goes through SharedPrefsUtil, and invoke builds a
 * SharedPrefDelegate for use with by. The nested Store object runs its own SQL against
 * table_framework_kv_0000; it logs any exception rather than throwing it.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi

object KeyValueStore {
    /**
     * Computed on first use and shared by Store's logging.
     */
    private val TAG by lazy {
        KeyValueStore::class.java.simpleName
    }

    // Store-id access as the hub's preference helpers call it; the same rows as the framework's
    // key-value store.
    val logTag: String get() = TAG

    /** A preference delegate for [key] ([SharedPrefDelegate]), as `by KeyValueStore("0050", false)` reads it. */
    operator fun <T> invoke(key: String, defaultValue: T): SharedPrefDelegate<T> = SharedPrefDelegate(key, defaultValue)

    /**
     * Lets callers write KeyValueStore[type, key]; the result is null when nothing is stored.
     */
    operator fun get(type: Int, key: String): String? =
        com.welderex.framework.repo.db.impl.KeyValueStore.get(type, key)

    fun put(type: Int, key: String, value: String) =
        com.welderex.framework.repo.db.impl.KeyValueStore.put(type, key, value)

    /** Stores value's text under key (type 0). */
    operator fun set(key: String, value: Any?) = SharedPrefsUtil.putValue(key, value)

    fun putString(key: String, value: String?) =
        com.welderex.framework.repo.db.impl.KeyValueStore.putString(key, value)

    object SharedPrefsUtil {
        fun putValue(key: String, value: Any?) =
            com.welderex.framework.repo.db.impl.KeyValueStore.putValue(key, value)
    }

    object Store {
        /**
         * Returns null when no row matches, because moveToFirst is then false, and also when any
         * exception is caught.
         */
        fun get(type: Int, key: String): String? {
            var value: String? = null
            try {
                val db = DbUtils.getDatabase(false)
                val cursor = db?.rawQuery(
                    "select value from table_framework_kv_0000 where key=? and type=?;",
                    arrayOf(key, type.toString())
                )
                WelderexAppDBApi.safeQuery(cursor) { cur ->
                    value = if (cur.moveToFirst()) {
                        // Reads the first matching row only.
                        cur.getString(cur.getColumnIndex("value"))
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
                value = null
            }
            return value
        }

        /**
         * Synchronized on the Store object, so puts run one at a time; get takes no lock.
         */
        @Synchronized
        fun put(type: Int, key: String, value: String) {
            try {
                val db = DbUtils.getDatabase(true)
                // In SQLite, replace into removes any row that conflicts on a unique constraint
                // before inserting, so an existing entry gets overwritten rather than duplicated.
                db?.execSQL(
                    "replace into table_framework_kv_0000(key,value,type) values (?,?,?);",
                    arrayOf<Any>(key, value, type)
                )
            } catch (e: Exception) {
                // Failures are only logged, so callers get no sign that the write failed.
                WelderexLogApi.exception(TAG, e)
            }
        }
    }
}
