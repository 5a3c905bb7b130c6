/*
 * Turns an item-based contentType function into an index-based one by looking up each index in
 * items.
 */
package cn.telleto.android.digitize.module.home.component

/**
 * 按下标取出列表项，并返回该项的 contentType
 */
class ShelfItemsContentTypeLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
