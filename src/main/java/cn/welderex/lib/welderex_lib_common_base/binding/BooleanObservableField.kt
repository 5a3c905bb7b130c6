/*
 * Starts as false; get() unwraps with !!, so after set(null) a later get() throws
 * NullPointerException.
 */
package cn.welderex.lib.welderex_lib_common_base.binding

import androidx.databinding.ObservableField

/**
 * 基本数据类型的ObservableField，get()不返回null
 */
class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {

    override fun get(): Boolean {
        return super.get()!!
    }
 }
