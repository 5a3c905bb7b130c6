package welderex.hub

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept under [key] in the database store [PreferenceDelegate] reads (type 5), where the
 * same keys are written (listen_root_id, study_order_setting_*, word_detail_book_list_sort_data).
 */
class IntPreference<T>(val key: String, val defaultValue: T) : ReadWriteProperty<Any?, T> {
    private val delegate = PreferenceDelegate(key, defaultValue)

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = delegate.getValue(thisRef, property)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = delegate.setValue(thisRef, property, value)
}
