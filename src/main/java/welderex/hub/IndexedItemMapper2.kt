/*
 * Returns transform applied to the element of items at the given index, which must lie within
 * items.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

class IndexedItemMapper2(
    val transform: (Any?) -> Any?,
    val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = transform(items[index])
}
