/*
 * Walks a DoubleArray from index 0 upward. A call to nextDouble past the end puts the position
 * back and throws NoSuchElementException, so hasNext stays false.
 */
package welderex.hub

import java.util.NoSuchElementException

class DoubleArrayIterator(
    private val values: DoubleArray
) : DoubleIterator() {

    private var position: Int = 0

    override fun nextDouble(): Double {
        return try {
            values[position++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            position--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean = position < values.size
}
