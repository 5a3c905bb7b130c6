// The app's settings delegate: `val x by Preference("152_0", false)` reads and writes that key of the
// app's preferences, where the server's config is written under the same keys (AppDataManager, through PreferenceProperty).
package welderex.hub

import kotlin.reflect.KProperty

/** Typed after [defaultValue], which is returned while the key holds nothing. */
class Preference<T>(private val key: String, private val defaultValue: T) {
    private val store = PreferenceProperty(key, defaultValue)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = store.getValue(thisRef, property)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = store.setValue(thisRef, property, value)
}
