/*
 * Starts as 0; get() unwraps with !!, so a stored null makes get() throw NullPointerException.
 */
package cn.welderex.lib.welderex_lib_common_base.binding

import androidx.databinding.ObservableField

/**
 * 基本数据类型的ObservableField，get()不返回null
 */
class ByteObservableField(value: Byte = 0) : ObservableField<Byte>(value) {

    override fun get(): Byte {
        return super.get()!!
    }
 }
