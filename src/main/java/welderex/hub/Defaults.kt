package welderex.hub

import android.content.SharedPreferences
import com.welderex.collection.pref.PreferenceDelegate
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A setting of the collection pages, kept in the collection preferences under [key] (where the
 * collection module's [PreferenceDelegate] keeps the same keys), read back as the type of
 * [defaultValue] (String, Int, Long, Boolean, Float or a Set of strings).
 */
class Defaults<T>(val key: String, val defaultValue: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = PreferenceDelegate(key, defaultValue).getValue(thisRef, property)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = put(key, value)

    companion object {
        /** The collection preferences themselves, for writes by key (Defaults.prefs.put). */
        val prefs: Companion get() = this

        /** Stores [value] under [key] in the collection preferences, as [PreferenceDelegate] holds them. */
        @JvmStatic
        fun put(key: String, value: Any?) = Prefs.put(key, value, PreferenceDelegate.sharedPreference.value as SharedPreferences)
    }
}
