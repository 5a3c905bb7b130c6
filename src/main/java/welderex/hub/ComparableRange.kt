/*
 * Closed range whose membership test uses the supplied lessThanOrEqual instead of compareTo, with
 * both bounds inclusive.
 */
package welderex.hub

@SinceKotlin("1.1")
internal interface ComparableRange<T : Comparable<T>> : ClosedRange<T> {
    fun lessThanOrEqual(a: T, b: T): Boolean

    override fun contains(item: T): Boolean {
        return lessThanOrEqual(start, item) && lessThanOrEqual(item, endInclusive)
    }
}
