/*
 * Starts as 0F; get() unwraps with !!, so a stored null makes the next get() throw
 * NullPointerException.
 */
package cn.welderex.lib.welderex_lib_common_base.binding

import androidx.databinding.ObservableField

/**
 * 基本数据类型的ObservableField，get()不返回null
 */
class FloatObservableField(value: Float = 0F) : ObservableField<Float>(value) {

    override fun get(): Float {
        return super.get()!!
    }
}
