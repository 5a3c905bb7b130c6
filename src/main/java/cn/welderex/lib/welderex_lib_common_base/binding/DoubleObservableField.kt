/*
 * Starts as 0.0; get() unwraps with !!, so after set(null) any get() throws NullPointerException.
 */
package cn.welderex.lib.welderex_lib_common_base.binding

import androidx.databinding.ObservableField

/**
 * 基本数据类型的ObservableField，get()不返回null
 */
class DoubleObservableField(value: Double = 0.0) : ObservableField<Double>(value) {

    override fun get(): Double {
        return super.get()!!
    }
 }
