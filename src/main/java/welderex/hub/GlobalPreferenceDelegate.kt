package welderex.hub

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's default SharedPreferences under [key]; the type of [defaultValue]
 * (Int, Long, String, Boolean, Float, Set) picks the stored type.
 */
class GlobalPreferenceDelegate<T>(val key: String, val defaultValue: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = PreferenceProperty.read(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        PreferenceProperty.put(key, value)
    }
}
