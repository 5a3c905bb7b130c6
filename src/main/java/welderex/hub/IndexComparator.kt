/*
 * Orders items by their index in the list, so items not in the list (index -1) sort first.
 */
package welderex.hub

class IndexComparator<T>(private val list: List<T>) : Comparator<T> {
    override fun compare(first: T?, second: T?) = compareValues(list.indexOf(first), list.indexOf(second))
}
