/*
 * Property delegate that stores values as strings in KeyValueStore under storageId 5. On read, it
 * parses the stored string back according to the type of the default value.
 */
package welderex.hub

import kotlin.reflect.KProperty

/**
 * 持久性存储数据代理类
 */
class PreferenceDelegate<T>(private val key: String, private val defaultValue: T) {

    companion object {
        @JvmField
        val storageId = 5

        fun put(value: Any?, key: String) {
            // A null value is stored as an empty string, which getValue then reads back as the
            // default.
            KeyValueStore.put(storageId, key, value?.toString().orEmpty())
        }
    }

    /**
     * get、set方法,该方法使用在by时调用
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val value = KeyValueStore.get(storageId, key)
        // Long, Int and Float use the OrNull parsers, so text such as "abc" returns null. Boolean
        // maps only "true", in any case, to true.
        return if (value.isNullOrEmpty()) defaultValue
        else when (defaultValue) {
            is Long -> value.toLongOrNull() as T
            is String -> value as T
            is Int -> value.toIntOrNull() as T
            is Boolean -> value.toBoolean() as T
            is Float -> value.toFloatOrNull() as T
            else -> throw IllegalArgumentException("DBPreferenceApi can't support this type $key!")
        }
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        put(value, key)
    }
}
