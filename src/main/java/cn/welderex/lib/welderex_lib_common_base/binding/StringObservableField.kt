/*
 * Starts as the empty string and is open, so subclasses keep the get() that throws
 * NullPointerException after set(null).
 */
package cn.welderex.lib.welderex_lib_common_base.binding

import androidx.databinding.ObservableField

/**
 * String的ObservableField，get()不返回null
 */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {

    override fun get(): String {
        return super.get()!!
    }
 }
