/*
 * Adapts a suspending generator block into a Sequence. Each iterator() call runs the block again
 * from the start.
 */
package welderex.hub

class IterableWrapper(val source: suspend SequenceScope<Any>.() -> Unit) : Sequence<Any> {
    override fun iterator(): Iterator<Any> {
        return kotlin.sequences.iterator(source)
    }
}
