// The OCR module's preference delegate: a value kept in the OCR module's SharedPreferences under a key.
package com.welderex.lib.ocr.api

import android.content.Context
import android.content.SharedPreferences
import com.welderex.framework.base.AppBaseApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class OcrSharedPreferenceApi<T>(private val key: String, private val defaultValue: T) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val sp = prefs()
        return when (defaultValue) {
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Int -> sp.getInt(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            is String -> sp.getString(key, defaultValue) ?: defaultValue
            else -> throw IllegalArgumentException("unsupported preference type for $key")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs().edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            null -> editor.remove(key)
            else -> throw IllegalArgumentException("unsupported preference type for $key")
        }
        editor.apply()
    }

    private fun prefs(): SharedPreferences =
        AppBaseApplication.application.getSharedPreferences("welderex_lib_ocr", Context.MODE_PRIVATE)
}
