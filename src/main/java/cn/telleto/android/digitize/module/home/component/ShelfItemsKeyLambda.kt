/*
 * Turns an item-based key function into an index-based one by looking up each index in items.
 */
package cn.telleto.android.digitize.module.home.component

/**
 * 按下标取出列表项，并返回该项的 key
 */
class ShelfItemsKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
