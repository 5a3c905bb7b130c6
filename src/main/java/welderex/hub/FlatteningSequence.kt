/*
 * Lazily maps each source element through transformer, turns the result into an iterator, and
 * yields that iterator's elements in order, skipping results whose iterators are empty. Each call
 * to iterator() starts a new pass over the source sequence.
 */
package welderex.hub

/**
 * Flattening sequence.
 */
class FlatteningSequence<T, R, E>(
    val sequence: Sequence<T>,
    val transformer: (T) -> R,
    val iterator: (R) -> Iterator<E>
) : Sequence<E> {
    override fun iterator(): Iterator<E> {
        return FlatteningIterator()
    }

    private inner class FlatteningIterator : Iterator<E> {
        val sourceIterator: Iterator<T> = sequence.iterator()
        var itemIterator: Iterator<E>? = null

        /**
         * Leaves itemIterator pointing at an iterator that still has an element, or returns false;
         * repeated calls are harmless because a non-empty current iterator is left in place.
         */
        fun advanceToNext(): Boolean {
            if (itemIterator?.hasNext() != true) {
                itemIterator = null
                while (true) {
                    if (!sourceIterator.hasNext()) break
                    val r = transformer(sourceIterator.next())
                    val elementIterator = iterator(r)
                    if (elementIterator.hasNext()) {
                        itemIterator = elementIterator
                        return true
                    }
                }
                return false
            }
            return true
        }

        override fun hasNext(): Boolean = advanceToNext()
        override fun next(): E {
            // For sources giving [], [1, 2] and [], hasNext skips the first empty list, next
            // returns 1 and then 2, and the trailing empty list ends the sequence.
            if (!advanceToNext()) throw NoSuchElementException()
            return itemIterator!!.next()
        }
    }
}
