/*
 * Maps the list item at an index through mapper; bad indexes throw.
 */
package welderex.hub

class IndexedItemMapper3(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val param = items.get(index)
        return mapper.invoke(param)
    }
}
