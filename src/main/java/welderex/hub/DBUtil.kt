package welderex.hub

import com.welderex.log.api.WelderexLogApi

/**
 * String values in the hub database's key/value table (table_framework_kv_0000), by type and key.
 * [owner] names the app the value belongs to; this app's database holds only its own rows.
 */
object DBUtil {
    private const val TAG = "DBUtil"

    @JvmStatic
    fun getString(type: String, owner: String, key: String): String? {
        try {
            DatabaseHelper.getDatabase(false)?.rawQuery(
                "select value from table_framework_kv_0000 where type=? and key=?;",
                arrayOf(type, key)
            )?.use { if (it.moveToFirst()) return it.getString(0) }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
        return null
    }

    @JvmStatic
    fun putString(type: String, owner: String, key: String, value: String) {
        try {
            DatabaseHelper.getDatabase(true)?.execSQL(
                "replace into table_framework_kv_0000 (key,value,type) values (?,?,?);",
                arrayOf<Any?>(key, value, type)
            )
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }
}
