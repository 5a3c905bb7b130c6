/*
 * Iterates over a LongArray from index 0 to its end.
 */
package welderex.hub

import java.util.NoSuchElementException

/**
 * An iterator over an array of longs.
 */
class LongArrayIterator(private val array: LongArray) : LongIterator() {
    private var index = 0
    override fun hasNext(): Boolean = index < array.size
    override fun nextLong(): Long {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so the index stays at the array size after a failed call, for
            // example 3 for a three-element array.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
