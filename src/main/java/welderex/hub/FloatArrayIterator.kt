/*
 * Walks a FloatArray by index. Reading past the end restores the index and throws
 * NoSuchElementException.
 */
package welderex.hub

class FloatArrayIterator(val array: FloatArray) : FloatIterator() {
    var index = 0
    override fun hasNext() = index < array.size
    override fun nextFloat() = try { array[index++] } catch (e: ArrayIndexOutOfBoundsException) { index--; throw NoSuchElementException(e.message) }
}
