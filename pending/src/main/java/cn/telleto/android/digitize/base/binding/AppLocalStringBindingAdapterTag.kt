/*
 * Returns AppLocalStringBindingAdapter's simple class name each time it is invoked.
 */
package cn.telleto.android.digitize.base.binding

internal class AppLocalStringBindingAdapterTag : () -> String {
    override fun invoke(): String {
        return AppLocalStringBindingAdapter::class.java.simpleName
    }
}
