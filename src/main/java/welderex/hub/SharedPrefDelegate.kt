/*
 * Reads and writes typed values in one private SharedPreferences file, which is opened lazily from
 * the application on first use. A delegated property reads by the type of its default value and
 * writes by the runtime type of the new value. The companion helpers write one value, or all
 * entries of a ContentValues, through a single editor. Every write ends with apply(). The helpers
 * only log unsupported types, while the delegate throws IllegalArgumentException for them.
 */
package welderex.hub

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import kotlin.reflect.KProperty

/**
 * 简易类，用于封装SharedPreferences的存取
 * 初始化时需要传入默认值，支持Int,Float,Boolean,Long,String,Set<String>
 *
 */
class SharedPrefDelegate<T>(private val name: String, private val defaultValue: T) {
    companion object {
        private val TAG by lazy { SharedPrefDelegate::class.java.simpleName }

        /**
         * [SharedPreferences] instance used
         */
        val sharedPreference: SharedPreferences by lazy {
            // AppBaseApplication.application must already be set when this first runs.
            AppBaseApplication.application
                .getSharedPreferences("com_welderex_module_framework", Context.MODE_PRIVATE)
        }

        /**
         * Function to make changes easier for all the key-value pair in [ContentValues]
         * @param source [ContentValues] The Map from where key-value pair are to be obtained
         */
        fun putAll(source: ContentValues) {
            val prefs = sharedPreference
            val editor = prefs.edit()

            // Each key is put on the same editor, and the editor is applied once at the end. An
            // entry of an unsupported type is only logged, so the remaining keys are still saved.
            source.keySet().forEach { key ->
                when (val value = source[key]) {
                    is Long -> editor.putLong(key, value)
                    is String -> editor.putString(key, value)
                    is Int -> editor.putInt(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is Float -> editor.putFloat(key, value)
                    is Set<*> -> editor.putStringSet(key, value as? Set<String>)
                    else -> WelderexLogApi.eLog("SharedPreferences can't be save this type key=$key value=$value")
                }
            }

            editor.apply()
        }

        /**
         * Function to make changes easier for single key-value pair
         * @param key [String] key to be saved with
         * @param value [Any] value to be saved
         */
        fun putValue(key: String, value: Any) {
            val prefs = sharedPreference
            val editor = prefs.edit()

            // Example: putValue("count", 3) stores an Int, while a Double such as 3.0 matches no
            // branch and is only logged.
            when (value) {
                is Long -> editor.putLong(key, value)
                is String -> editor.putString(key, value)
                is Int -> editor.putInt(key, value)
                is Boolean -> editor.putBoolean(key, value)
                is Float -> editor.putFloat(key, value)
                is Set<*> -> editor.putStringSet(key, value as? Set<String>)
                else -> WelderexLogApi.eLog("SharedPreferences can't be save this type key=$key value=$value")
            }

            editor.apply()
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val sp = sharedPreference
        // The getter follows the type of the default. With a default of 0L it calls getLong, which
        // throws ClassCastException if the name holds an Int. A null default matches no branch and
        // throws.
        return when (defaultValue) {
            is Long -> sp.getLong(name, defaultValue) as T
            is String -> sp.getString(name, defaultValue) as T? ?: "" as T
            is Int -> sp.getInt(name, defaultValue) as T
            is Boolean -> sp.getBoolean(name, defaultValue) as T
            is Float -> sp.getFloat(name, defaultValue) as T
            is Set<*> -> sp.getStringSet(name, defaultValue as Set<String>) as T? ?: emptySet<String>() as T
            else -> throw IllegalArgumentException("SharedPreferences can't be get this type")
        }
    }

    @Suppress("UNCHECKED_CAST")
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = sharedPreference.edit()
        // Each put returns the editor, so the value of the when is what apply() writes. A null
        // value matches no branch and throws.
        when (value) {
            is Long -> editor.putLong(name, value)
            is String -> editor.putString(name, value)
            is Int -> editor.putInt(name, value)
            is Boolean -> editor.putBoolean(name, value)
            is Float -> editor.putFloat(name, value)
            is Set<*> -> editor.putStringSet(name, value as Set<String>)
            else -> throw IllegalArgumentException("SharedPreferences can't be save this type value=$value")
        }.apply()
    }
}
