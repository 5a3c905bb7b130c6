/*
 * Exposes an IntArray as an Iterable<Int>, iterating the array itself.
 */
package welderex.hub

class IntArrayIterable(val array: IntArray) : Iterable<Int> {
    override fun iterator(): Iterator<Int> {
        return array.iterator()
    }
}
