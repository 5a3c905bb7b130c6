/*
 * Maps a list index to the key of the item at that position.
 */
package cn.telleto.android.digitize.module.home.component

class ItemKeySelector(private val key: Function1<Any?, Any>, private val items: List<Any?>) : Function1<Int, Any> {
    override fun invoke(n: Int): Any {
        return key.invoke(items.get(n))
    }
}
