/*
 * Functional interface supplying an iterator, so instances can drive for loops.
 */
package welderex.hub

fun interface SequenceSource<T> {
    operator fun iterator(): Iterator<T>
}
