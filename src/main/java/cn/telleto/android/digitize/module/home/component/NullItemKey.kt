/*
 * A key function that ignores its item and always returns null.
 */
package cn.telleto.android.digitize.module.home.component

object NullItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
