/*
 * Wraps a SequenceSource as an Iterable; each iterator() call delegates to source.iterator().
 */
package welderex.hub

class SourceIterable(val source: SequenceSource<Any>) : Iterable<Any> {
    override fun iterator(): Iterator<Any> = source.iterator()
}
