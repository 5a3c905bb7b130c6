package welderex.hub

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept under [key] in the database store [PreferenceDelegate] reads (type 5), where the
 * same keys are written (listen_root_id, home_struct_sort, 155_*, study_order_setting_*).
 */
class LongPreference<T>(val key: String, val defaultValue: T) : ReadWriteProperty<Any?, T> {
    private val delegate = PreferenceDelegate(key, defaultValue)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = delegate.getValue(thisRef, property)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = delegate.setValue(thisRef, property, value)

    /** The stored value, for callers that hold the preference itself rather than a delegated property. */
    var value: T
        get() = delegate.getValue(null, ::value)
        set(value) = delegate.setValue(null, ::value, value)
}
