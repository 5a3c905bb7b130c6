/*
 * Orders objects by their SortableEntry sortKey; compareValues puts null keys first.
 */
package welderex.hub

import kotlin.Comparator

class ValueComparator<T> : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        return compareValues((a as SortableEntry).sortKey, (b as SortableEntry).sortKey)
    }
}
