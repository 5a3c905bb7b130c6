package welderex.hub

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in the app's key-value store under [key], where [PreferenceDelegate] keeps it
 * (the settings pages write the word font sizes there); the type of [defaultValue] picks how the
 * stored text is read.
 */
class GlobalPreferenceDelegate<T>(val key: String, val defaultValue: T) : ReadWriteProperty<Any?, T> {

    private val store = PreferenceDelegate(key, defaultValue)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = store.getValue(thisRef, property)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        store.setValue(thisRef, property, value)
    }
}
