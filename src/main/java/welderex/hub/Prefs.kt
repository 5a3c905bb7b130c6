// The app's default preference store: the members its callers use.
package welderex.hub

import android.content.Context
import android.content.SharedPreferences

/** The app's default [SharedPreferences] file and typed writes into it. */
object Prefs {
    private const val FILE_NAME = "wys_lwddgjyycd"

    @JvmStatic
    fun getSharedPreferences(): SharedPreferences =
        ApplicationHolder.getApplication2().applicationContext
            .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** Writes [value] under [key] of [preferences] with the setter its type needs; other types throw. */
    @JvmStatic
    @JvmOverloads
    fun put(key: String, value: Any?, preferences: SharedPreferences = getSharedPreferences()) {
        val editor = preferences.edit()
        when (value) {
            is Long -> editor.putLong(key, value)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> editor.putStringSet(key, value.mapTo(LinkedHashSet()) { it.toString() })
            else -> throw IllegalArgumentException("SharedPreferences can't be save this type")
        }
        editor.apply()
    }

    @JvmStatic
    fun putString(key: String, value: String?) {
        getSharedPreferences().edit().putString(key, value).apply()
    }

    @JvmStatic
    fun setString(key: String, value: String?) = putString(key, value)
}
