/*
 * Walks an array front to back, with index naming the next position to return.
 */
package welderex.hub

import java.util.NoSuchElementException

class ArrayIterator<T>(private val array: Array<out T>) : Iterator<T> {
    var index: Int = 0

    override operator fun hasNext(): Boolean = index < array.size

    override operator fun next(): T {
        try {
            return array[index++]
        } catch (error: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so a failed next leaves index at the array size.
            index--
            throw NoSuchElementException(error.message)
        }
    }
}
