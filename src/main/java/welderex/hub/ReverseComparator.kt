/*
 * Sorts comparables in descending order by swapping the arguments; reversing it returns
 * NaturalOrder.
 */
package welderex.hub

import java.util.Comparator

object ReverseComparator : Comparator<Comparable<Any>> {

    override fun compare(o1: Comparable<Any>, o2: Comparable<Any>): Int {
        return o2.compareTo(o1)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return NaturalOrder as Comparator<Comparable<Any>>
    }
}
