/*
 * Walks an IntArray by index; reading past the end steps the index back to the array size and
 * throws NoSuchElementException, so hasNext stays false.
 */
package welderex.hub

import java.util.NoSuchElementException

internal class IntArrayIterator(private val array: IntArray) : IntIterator() {
    private var index = 0
    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextInt(): Int {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
