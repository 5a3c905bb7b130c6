/*
 * Function that returns a new iterator over the wrapped iterable each time it is called.
 */
package welderex.hub

class IteratorSupplier<T>(private val iterable: Iterable<T>) : kotlin.jvm.functions.Function0<Iterator<T>> {
    override fun invoke(): Iterator<T> {
        return iterable.iterator()
    }

}
