/*
 * Exposes a DoubleArray as an Iterable<Double>, in index order.
 */
package welderex.hub

class DoubleArrayIterable(
    val array: DoubleArray
) : Iterable<Double> {
    override fun iterator(): Iterator<Double> = array.iterator()
}
