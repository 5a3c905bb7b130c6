/*
 * A content-type function that returns null for every item.
 */
package cn.telleto.android.digitize.module.home.component

object NullContentType : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
