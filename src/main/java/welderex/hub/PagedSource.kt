/*
 * A SequenceSource that can also take or drop n items.
 */
package welderex.hub

interface PagedSource<T> : SequenceSource<T> {
    fun take(n: Int): SequenceSource<T>
    fun drop(n: Int): SequenceSource<T>
}
