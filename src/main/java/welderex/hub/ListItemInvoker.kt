package welderex.hub

import kotlin.jvm.internal.Lambda

/**
 * Maps an index to the result of [transform] applied to items[index].
 */
class ListItemInvoker(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside 0 until items.size throws IndexOutOfBoundsException.
        val item = items[index]
        return transform(item)
    }
}
