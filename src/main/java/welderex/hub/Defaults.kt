package welderex.hub

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A setting kept in the app's default SharedPreferences under [key], read back as the type of
 * [defaultValue] (String, Int, Long, Boolean, Float or a Set of strings).
 */
class Defaults<T>(val key: String, val defaultValue: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = PreferenceProperty.read(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        PreferenceProperty.put(key, value)
    }

    companion object {
        /** The default preferences themselves, for writes by key (Defaults.prefs.put). */
        val prefs: Companion get() = this

        /** Stores [value] under [key] in the default preferences. */
        @JvmStatic
        fun put(key: String, value: Any?) = PreferenceProperty.put(key, value)
    }
}
