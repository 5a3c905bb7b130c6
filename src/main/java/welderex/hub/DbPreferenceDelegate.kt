/*
 * Backs one key/value row: getValue reads the row through read() and parses it by the default's
 * runtime type, and setValue replaces the row. Database errors are logged, not thrown, so a failed
 * read yields the default and a failed write is lost.
 */
package welderex.hub

import com.welderex.log.api.WelderexLogApi
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the hub database's key/value table (table_framework_kv_0000, keyed by
 * [type] and [key]); values are stored as text and read back as the type of [defaultValue].
 */
class DbPreferenceDelegate<T>(val type: Int, val key: String, val defaultValue: T) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val text = read() ?: return defaultValue
        // Text that fails to parse falls back to the default: with an Int default, "12" gives 12
        // and "abc" gives the default; a Boolean needs exactly "true" or "false".
        val value: Any? = when (defaultValue) {
            is Int -> text.toIntOrNull() ?: defaultValue
            is Long -> text.toLongOrNull() ?: defaultValue
            is Boolean -> text.toBooleanStrictOrNull() ?: defaultValue
            is Float -> text.toFloatOrNull() ?: defaultValue
            is Double -> text.toDoubleOrNull() ?: defaultValue
            else -> text
        }
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        try {
            // A null value is stored as empty text, which reads back as the default for number and
            // Boolean types but as an empty string otherwise.
            DatabaseHelper.getDatabase(true)?.execSQL(
                "replace into table_framework_kv_0000 (key,value,type) values (?,?,?);",
                arrayOf<Any?>(key, value?.toString() ?: "", type.toString())
            )
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
    }

    private fun read(): String? {
        try {
            DatabaseHelper.getDatabase(false)?.rawQuery(
                "select value from table_framework_kv_0000 where type=? and key=?;",
                arrayOf(type.toString(), key)
            )?.use { if (it.moveToFirst()) return it.getString(0) }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
        return null
    }

    private companion object {
        const val TAG = "DbPreferenceDelegate"
    }
}
