/*
 * Exposes itemCount elements of list starting at offset, without copying. Changing either field
 * moves the window, and get checks an index only against itemCount.
 */
package welderex.hub

import java.util.RandomAccess

class SubList<E>(val list: List<E>) : AbstractList<E>(), RandomAccess {
    var itemCount = 0
    var offset = 0

    override val size: Int
        get() = itemCount

    override fun get(index: Int): E {
        if (index < 0 || index >= itemCount) throw IndexOutOfBoundsException("index: $index, size: $itemCount")
        return list[offset + index]
    }
}
