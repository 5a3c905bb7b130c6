/*
 * Maps a list index to a key by applying key to the item at that index.
 */
package cn.telleto.android.digitize.module.home.component

class ItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
