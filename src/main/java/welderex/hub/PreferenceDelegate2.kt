/*
 * Property delegate backed by one fixed-name private SharedPreferences file, read and written
 * under the given key; the file is opened lazily on first access. Writes pick the put method by
 * the value's runtime type and commit with apply, while reads always go through getString. The
 * companion functions declare local delegated variables to read one key and write another.
 */
package welderex.hub

import android.content.Context
import android.content.SharedPreferences
import com.welderex.log.api.WelderexLogApi
import kotlin.reflect.KProperty

/**
 * 自定义的 `属性委托`类，使用 key 和 context 读写 SharedPreferences。
 */
class PreferenceDelegate2<T>(internal val context: Context, private val key: String) {

    /**
     *  使用lazy委托获取SharedPreferences。
     */
    private val sharedPreference: SharedPreferences by lazy { context.getSharedPreferences("WELDEREX_LOG_PREFS_NAME", Context.MODE_PRIVATE) }



    /***
     * setValue 方法，按值的类型写入 SharedPreferences，不支持的类型抛出异常。
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = with(sharedPreference.edit()) {
        // The when yields the editor returned by the put call; an unsupported type throws before
        // apply, so nothing is written.
        when (value) {
            is Long -> putLong(key, value)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Set<*>->putStringSet(key,value as Set<String>)
            else -> throw IllegalArgumentException("SharedPreferences can't be save this type value=$value")
        }.apply()
    }

    /***
     * getValue 方法，默认值为空字符串。
     */
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = with(sharedPreference) {
        val defaultValue: Any = ""
        // The default is a String, so reading uses getString and a missing key yields the empty
        // string, which is then cast unchecked to T.
        val res: Any = when (defaultValue) {
            is Long -> getLong(key, defaultValue)
            else -> getString(key, "") ?: ""
        }
        res as T
    }

  /**
   * 读写 ddVer 和公网IP（pIData）
   */
    companion object {

        fun getPublicIp2(context: Context?): String {
            // A null context logs and returns the empty string without touching preferences.
            if (context == null) {
                WelderexLogApi.eLog("[dns] getPublicIp() context is null")
                return ""
            }
            val pIData: String by PreferenceDelegate2<String>(context.applicationContext, "010002")
            return pIData
        }

        fun setDdVer(context: Context, value: String) {
            var ddVer: String by PreferenceDelegate2<String>(context.applicationContext, "010001")
            ddVer = value
        }

    }
}
