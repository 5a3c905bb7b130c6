// The app's SharedPreferences-backed property delegate used by PromotionHub: the members its callers use.
package welderex.hub

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Reads and writes [key] in the app's default preferences ([Prefs]); the type of [defaultValue]
 * picks the typed getter, the type of the written value the typed setter.
 */
class SharedPreferenceDelegate<T>(val key: String, val defaultValue: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = PreferenceProperty.read(key, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = save(key, value)

    companion object {
        /** Writes [value] under [key] with the setter its type needs. */
        @JvmStatic
        fun save(key: String, value: Any?) = Prefs.put(key, value)
    }
}
