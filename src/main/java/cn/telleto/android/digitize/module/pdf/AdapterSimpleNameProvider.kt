/*
 * Returns the adapter's runtime simple class name on each call.
 */
package cn.telleto.android.digitize.module.pdf

class AdapterSimpleNameProvider(val adapter: PdfPageAdapter) : () -> String {
    override fun invoke() = adapter.javaClass.simpleName
}
