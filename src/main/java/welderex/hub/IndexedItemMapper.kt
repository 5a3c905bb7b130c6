/*
 * Turns an index into mapper(items[index]); an out-of-range index throws from the list lookup.
 */
package welderex.hub

import kotlin.jvm.internal.Lambda

class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
