// The app's setting delegate kept in the database key-value table: the members its callers use.
package welderex.hub

import kotlin.reflect.KProperty

/**
 * Reads and writes [key] as text in the app database's key-value table (type 0), the store the
 * server settings are written to; the type of [defaultValue] decides how the text is parsed.
 * An empty or missing value reads as [defaultValue].
 */
class PrefDelegate<T>(private val key: String, private val defaultValue: T) {

    @Suppress("UNCHECKED_CAST")
    fun getValue(property: KProperty<*>?): T {
        val stored = KeyValueStore.Store.get(0, key)
        if (stored.isNullOrEmpty()) return defaultValue
        val value: Any? = when (defaultValue) {
            is Long -> stored.toLongOrNull()
            is Int -> stored.toIntOrNull()
            is Boolean -> stored.toBoolean()
            is Float -> stored.toFloatOrNull()
            is Double -> stored.toDoubleOrNull()
            else -> stored
        }
        return (value ?: defaultValue) as T
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = getValue(property)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        KeyValueStore.Store.put(0, key, value?.toString() ?: "")
    }

    companion object {
        /** Writes [value] under [key] as text, in the same table and type as the delegate reads. */
        @JvmStatic
        fun saveValue(value: Any?, key: String) = KeyValueStore.Store.put(0, key, value?.toString() ?: "")

        /** Reads [key] as [saveValue] wrote it; [default] when absent. */
        @JvmStatic
        fun <V> getPreference(key: String, default: V): V = PrefDelegate(key, default).getValue(null)
    }
}
