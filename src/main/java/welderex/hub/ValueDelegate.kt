package welderex.hub

import kotlin.reflect.KProperty

/** A read-only property delegate whose value is any object. */
interface ValueDelegate {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Any?
}
