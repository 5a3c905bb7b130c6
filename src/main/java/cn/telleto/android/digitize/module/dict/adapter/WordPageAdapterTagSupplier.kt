/*
 * Returns WordPageAdapter's simple class name each time it is invoked.
 */
package cn.telleto.android.digitize.module.dict.adapter

internal object WordPageAdapterTagSupplier : Function0<String> {
    override fun invoke(): String {
        return WordPageAdapter::class.java.simpleName
    }
}
