/*
 * Pairs each element of the wrapped iterator with its zero-based position.
 */
package welderex.hub

class IndexedIterator<T>(val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    var index = 0
    override fun hasNext() = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        // After Int.MAX_VALUE elements the counter wraps negative and next throws.
        val current = index++
        if (current < 0) throw ArithmeticException("Index overflow has happened.")
        return IndexedValue(current, iterator.next())
    }
}
