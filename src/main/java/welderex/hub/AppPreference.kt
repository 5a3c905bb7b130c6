// The app's preference delegate: a property kept in the app's SharedPreferences under a key.
package welderex.hub

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The type of [defaultValue] (Boolean, String, Int, Long, ...) picks the stored type. */
class AppPreference<T>(val key: String, val defaultValue: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = PreferenceProperty.read(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        PreferenceProperty.put(key, value)
    }
}
