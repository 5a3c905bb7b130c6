package welderex.hub

import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.log.api.WelderexLogApi

object KeyValueStore {
    private val TAG by lazy {
        KeyValueStore::class.java.simpleName
    }

    object Store {
        /**
         * Returns null when no row matches or when the query throws; the error is logged.
         */
        fun get(type: Int, key: String): String? {
            var value: String? = null
            try {
                val helper = DbUtils.helper
                val db = helper.openDatabase(false)
                // The type is bound as text here, while put binds it as an Int.
                val cursor = db?.rawQuery(
                    "select value from table_framework_kv_0000 where key=? and type=?;",
                    arrayOf(key, type.toString())
                )
                WelderexAppDBApi.safeQuery(cursor) { cur ->
                    value = if (cur.moveToFirst()) {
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
         * Writes are serialized on Store. replace into overwrites any row that conflicts on a
         * unique constraint, and a null database skips the write.
         */
        @Synchronized
        fun put(type: Int, key: String, value: String) {
            try {
                val helper = DbUtils.helper
                val db = helper.openDatabase(true)
                db?.execSQL(
                    "replace into table_framework_kv_0000(key,value,type) values (?,?,?);",
                    arrayOf(key, value, type)
                )
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }
        }
    }
}
