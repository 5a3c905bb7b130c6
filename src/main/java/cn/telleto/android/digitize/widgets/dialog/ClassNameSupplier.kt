/*
 * A singleton no-argument function object that returns the same fixed name string on every call.
 */
package cn.telleto.android.digitize.widgets.dialog

object ClassNameSupplier : () -> String {
    override fun invoke(): String {
        return "DialogWordShowSearch"

    }
}
