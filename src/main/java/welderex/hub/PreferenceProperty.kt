// The app's SharedPreferences-backed property delegate: the members its callers use.
package welderex.hub

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads and writes [key] in the app's default preferences ([Prefs]). The type of [defaultValue]
 * picks the typed getter; a set is stored as a string set and read back with the element type
 * of the default (Int or String).
 */
class PreferenceProperty<T>(val key: String, val defaultValue: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = read(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = put(key, value)

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <T> read(key: String, defaultValue: T): T {
            val preferences: SharedPreferences = Prefs.getSharedPreferences()
            val value: Any? = when (defaultValue) {
                // A null default stands for a String? preference with no value yet.
                null -> preferences.getString(key, null)
                is Long -> preferences.getLong(key, defaultValue)
                is String -> preferences.getString(key, defaultValue) ?: ""
                is Int -> preferences.getInt(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Set<*> -> {
                    val stored = preferences.getStringSet(key, null)
                    when {
                        stored == null -> defaultValue
                        defaultValue.firstOrNull() is Int -> stored.mapNotNullTo(LinkedHashSet()) { it.toIntOrNull() }
                        else -> LinkedHashSet(stored)
                    }
                }
                else -> throw IllegalArgumentException("SharedPreferences can't be get this type")
            }
            return value as T
        }

        /** Writes [value] under [key] with the setter its type needs. */
        @JvmStatic
        fun put(key: String, value: Any?) = Prefs.put(key, value)

        @JvmStatic
        fun putValue(key: String, value: Any?) = Prefs.put(key, value)
    }
}
