package welderex.hub

import kotlin.PublishedApi

/**
 * Returns the size of this iterable if it is a [Collection], otherwise [default].
 */
@PublishedApi
internal fun <T> Iterable<T>.sizeOrDefault(default: Int): Int =
    if (this is Collection<*>) this.size else default

/**
 * Flatten an [Iterable] of [Iterable]s into a single [ArrayList], including all elements
 * from each inner iterable in order.
 *
 * @param T the element type
 * @return a list containing all elements from all inner iterables
 */
fun <T> Iterable<Iterable<T>>.flatten(): ArrayList<T> {
    // Inner iterables are appended in outer order with duplicates kept. An empty outer iterable
    // yields an empty list, never null.
    val result = ArrayList<T>()
    for (element in this) {
        result.addAll(element)
    }
    return result
}
