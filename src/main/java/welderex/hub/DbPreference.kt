/*
 * Property delegate that stores a value as a string under a fixed store key through DBUtil and
 * converts it back by the type of the default. A missing or empty stored string reads as the
 * default, an unparsable Long, Int or Float reads as null, and an unsupported type throws only
 * when a non-empty value is read.
 */
package welderex.hub

import kotlin.reflect.KProperty

class DbPreference<T>(val name: String, val default: T) {
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val prefValue = DBUtil.getString("0", "wys_lwddgjyycd_8027", name)
        return if (null == prefValue || prefValue.isEmpty()) {
            default
        } else when (default) {
            is Long -> prefValue.toLongOrNull()
            is String -> prefValue.toString()
            is Int -> prefValue.toIntOrNull()
            is Boolean -> prefValue.toBoolean()
            is Float -> prefValue.toFloatOrNull()
            else -> throw IllegalArgumentException("DBPreferenceApi can't support this type $name!")
        } as T
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // A null value is stored as an empty string, which then reads back as the default.
        DBPreferenceWriter.putString(name, value?.toString() ?: "")
    }

    object DBPreferenceWriter {
        fun putString(key: String, value: String?) {
            DBUtil.putString("0", "wys_lwddgjyycd_8027", key, value?.toString() ?: "")
        }
    }
}
