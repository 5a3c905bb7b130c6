// The app's settings delegate (missing from the tree): `val x by Preference("072", 1)` reads and writes that key of the framework key-value store.
package welderex.hub

import com.welderex.framework.repo.db.impl.KeyValueStore
import kotlin.reflect.KProperty

/** Typed after [defaultValue], which is returned while the key holds nothing. */
class Preference<T>(private val key: String, private val defaultValue: T) {
    private val store = KeyValueStore(key, defaultValue)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = store.getValue(thisRef, property)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = store.setValue(thisRef, property, value)
}
