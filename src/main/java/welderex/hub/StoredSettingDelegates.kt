// The app's missing top-level dPref function: a read-only property over a text setting of the app database's key-value table (written through PrefsHelper / UserConfigStore).
package welderex.hub

import kotlin.properties.ReadOnlyProperty

/** The setting [key] read as the type of [default] (Boolean, Int, Long or String); [default] when unset or unreadable. */
@Suppress("UNCHECKED_CAST")
fun <T> dPref(key: String, default: T): ReadOnlyProperty<Any?, T> = ReadOnlyProperty { _, _ ->
    val text = PrefsHelper.read("", key)
    if (text.isNullOrEmpty()) {
        default
    } else {
        when (default) {
            is Boolean -> text.toBooleanStrictOrNull() ?: default
            is Int -> text.toIntOrNull() ?: default
            is Long -> text.toLongOrNull() ?: default
            is String -> text
            else -> default
        } as T
    }
}
