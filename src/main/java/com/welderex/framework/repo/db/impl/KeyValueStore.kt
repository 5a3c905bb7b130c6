package com.welderex.framework.repo.db.impl

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import kotlin.reflect.KProperty

/**
 * The framework's key-value settings: rows (key, value, type) of table_framework_kv_0000 in the hub
 * database, type being the store id (0 = default store). Each write is also kept in
 * SharedPreferences ("welderex_kv_<id>"), which answers while the hub database is not open yet.
 * As a property delegate, `val x by KeyValueStore("0001", 0L)` reads and writes key "0001" of the
 * default store, typed after the default value. read/getBytes give cached resources from
 * table_app_resource_info.
 */
class KeyValueStore<T>(private val key: String, private val defaultValue: T) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = parse(get(0, key), defaultValue)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = put(0, key, value?.toString() ?: "")

    /** Store-id addressed access, as PreferenceValue and PrefsHelper use it. */
    object Store {
        fun get(id: Int, key: String): String? = KeyValueStore.get(id, key)
        fun put(id: Int, key: String, value: String) = KeyValueStore.put(id, key, value)
    }

    object SharedPrefsUtil {
        fun putValue(key: String, value: Any?) = KeyValueStore.putValue(key, value)
    }

    companion object {

        @JvmField
        val logTag: String = "KeyValueStore"

        private fun context(): Context = AppBaseApplication.application

        private fun prefs(id: Int): SharedPreferences =
            context().getSharedPreferences("welderex_kv_$id", Context.MODE_PRIVATE)

        private fun prefs(name: String): SharedPreferences =
            context().getSharedPreferences(name, Context.MODE_PRIVATE)

        @Suppress("UNCHECKED_CAST")
        private fun <T> parse(text: String?, default: T): T {
            if (text.isNullOrEmpty()) return default
            return when (default) {
                is Boolean -> (text == "true" || text == "1") as T
                is Int -> (text.toIntOrNull() ?: default) as T
                is Long -> (text.toLongOrNull() ?: default) as T
                is Float -> (text.toFloatOrNull() ?: default) as T
                is Double -> (text.toDoubleOrNull() ?: default) as T
                else -> text as T
            }
        }

        /** The text stored under [key] in store [id], or null. */
        /** Set while this thread reads the database: the hub helper reads its version here while it opens. */
        private val reading = ThreadLocal<Boolean>()

        @JvmStatic
        fun get(id: Int, key: String): String? {
            if (reading.get() == true) return prefs(id).getString(key, null)
            try {
                reading.set(true)
                val cursor = WelderexAppDBApi.getDatabase(false)?.rawQuery(
                    "SELECT value FROM table_framework_kv_0000 WHERE key=? AND type=?;",
                    arrayOf(key, id.toString()),
                )
                var value: String? = null
                var found = false
                WelderexAppDBApi.safeQuery(cursor) { c ->
                    if (c.moveToFirst()) {
                        value = c.getString(0)
                        found = true
                    }
                }
                if (found) return value
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e, "get() key=$key")
            } finally {
                reading.remove()
            }
            return prefs(id).getString(key, null)
        }

        @JvmStatic
        @Synchronized
        fun put(id: Int, key: String, value: String) {
            prefs(id).edit().putString(key, value).apply()
            try {
                WelderexAppDBApi.getDatabase(true)?.execSQL(
                    "REPLACE INTO table_framework_kv_0000(key,value,type) VALUES (?,?,?);",
                    arrayOf<Any>(key, value, id),
                )
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e, "put() key=$key")
            }
        }

        @JvmStatic
        fun putValue(key: String, value: Any?) = put(0, key, value?.toString() ?: "")

        @JvmStatic
        fun setValue(key: String, value: Any?) = put(0, key, value?.toString() ?: "")

        /** Writes every entry of [values] to the default store. */
        @JvmStatic
        fun putAll(values: ContentValues?) {
            if (values == null) return
            for (key in values.keySet()) put(0, key, values.get(key)?.toString() ?: "")
        }

        @JvmStatic
        fun putString(key: String, value: String?) = put(0, key, value ?: "")

        /** A named preference file, as the app's own settings use it. */
        @JvmStatic
        fun putString(name: String, key: String, value: String?) = prefs(name).edit().putString(key, value ?: "").apply()

        @JvmStatic
        fun getString(name: String, key: String): String? = prefs(name).getString(key, null)

        /** The cached resource [key] of group [domain] from table_app_resource_info, or null. */
        @JvmStatic
        fun read(domain: String?, key: String?): ByteArray? {
            if (domain == null || key.isNullOrEmpty()) return null
            var result: ByteArray? = null
            try {
                val cursor = WelderexAppDBApi.getDatabase(false)?.rawQuery(
                    "SELECT res_value FROM table_app_resource_info WHERE res_group=? AND res_key_md5=?;",
                    arrayOf(domain, WelderexAppStringApi.getMD5String(key)),
                )
                WelderexAppDBApi.safeQuery(cursor) { c ->
                    if (c.moveToFirst()) {
                        result = c.getBlob(0)
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(logTag, e, "read() domain=$domain key=$key")
            }
            return result
        }

        @JvmStatic
        fun getBytes(domain: String?, key: String?): ByteArray? = read(domain, key)
    }
}
