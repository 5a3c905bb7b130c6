// The app's StringPreference: A String property kept in the app's database preferences under [key], the store DbPreference reads.
package welderex.hub

import kotlin.reflect.KProperty

class StringPreference(private val key: String, private val defaultValue: String) {
    private val delegate = DbPreference(key, defaultValue)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String = delegate.getValue(thisRef, property)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) = delegate.setValue(thisRef, property, value)
}
