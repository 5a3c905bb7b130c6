/*
 * Starts as 0; get() unwraps with !!, so a stored null makes any later get() throw
 * NullPointerException.
 */
package cn.welderex.lib.welderex_lib_common_base.binding

import androidx.databinding.ObservableField

/**
 * 基本数据类型的ObservableField，get()不返回null
 */
class ShortObservableField(value: Short = 0) : ObservableField<Short>(value) {

    override fun get(): Short {
        return super.get()!!
    }
 }
