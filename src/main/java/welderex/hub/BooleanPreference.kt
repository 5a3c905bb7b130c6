// The app's preference delegate: a property kept in the app database's key-value table under a key, the store DbPreference reads.
package welderex.hub

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The type of [defaultValue] (Boolean, String, Int, Long, ...) picks how the stored text is read. */
class BooleanPreference<T>(val key: String, val defaultValue: T) : ReadWriteProperty<Any?, T> {
    private val delegate = DbPreference(key, defaultValue)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = delegate.getValue(thisRef, property)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = delegate.setValue(thisRef, property, value)
}
