/*
 * Lets a FloatArray be iterated as Float values; each iterator() call makes a new
 * FloatArrayIterator.
 */
package welderex.hub

class FloatArrayIterable(
    val array: FloatArray
): Iterable<Float> {
    override fun iterator(): Iterator<Float> {
        return FloatArrayIterator(array)
    }
}
