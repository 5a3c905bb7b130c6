/*
 * Reads the item at index and returns null whatever it holds; an index outside the list makes get
 * throw.
 */
package welderex.hub

internal class ListItemGetAction(private val items: List<String>) : Function1<Int, Nothing?> {
    override fun invoke(index: Int): Nothing? {
        items.get(index)
        return null
    }
}
