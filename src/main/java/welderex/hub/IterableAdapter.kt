/*
 * Exposes any Iterable as a lazy Sequence over its own iterator.
 */
package welderex.hub

class IterableAdapter(
    private val items: Iterable<Any>,
) : Sequence<Any> {
    override fun iterator(): Iterator<Any> = items.iterator()
}
