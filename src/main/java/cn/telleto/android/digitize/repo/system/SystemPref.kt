// The app's typed preference delegate (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.repo.system

import android.content.SharedPreferences
import kotlin.reflect.KProperty
import welderex.hub.Prefs

/**
 * A property stored in the app's default preferences under [key]; reads give [defaultValue]
 * until a value is written. The type of the default picks the stored type.
 */
class SystemPref<T>(private val key: String, private val defaultValue: T) {

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val prefs: SharedPreferences = Prefs.getSharedPreferences()
        return when (defaultValue) {
            is Long -> prefs.getLong(key, defaultValue)
            is Int -> prefs.getInt(key, defaultValue)
            is Boolean -> prefs.getBoolean(key, defaultValue)
            is Float -> prefs.getFloat(key, defaultValue)
            is String -> prefs.getString(key, defaultValue) ?: defaultValue
            else -> throw IllegalArgumentException("SystemPref can't read this type")
        } as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = Prefs.getSharedPreferences().edit()
        when (value) {
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("SystemPref can't save this type")
        }
        editor.apply()
    }
}
