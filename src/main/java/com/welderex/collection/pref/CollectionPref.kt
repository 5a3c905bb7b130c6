// The collection module's sort-order preference: the word and sentence sort types in the collection preferences.
package com.welderex.collection.pref

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object CollectionPref : ReadWriteProperty<Any?, String> {
    private const val DEFAULT_SORT = "10012"

    /** The same keys the collection pages use for these settings. */
    private fun key(property: KProperty<*>): String = when (property.name) {
        "wordSortType" -> "048_2"
        "sentenceSortType" -> "050_2"
        else -> property.name
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): String =
        CollectionPreferenceApiSharedPreference().getString(key(property), DEFAULT_SORT) ?: DEFAULT_SORT

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        CollectionPreferenceApiSharedPreference().edit().putString(key(property), value).apply()
    }
}
