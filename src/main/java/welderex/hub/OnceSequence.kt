/*
 * Allows a sequence to be iterated only once. The first iterator() call atomically takes the
 * source, and every later call throws IllegalStateException.
 */
package welderex.hub

import java.util.concurrent.atomic.AtomicReference

class OnceSequence<T>(
    sequence: Sequence<T>
) : Sequence<T> {
    private val sourceRef = AtomicReference(sequence)
    override fun iterator(): Iterator<T> {
        return (sourceRef.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once."))
            .iterator()
    }
}
