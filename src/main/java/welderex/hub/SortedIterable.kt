package welderex.hub

/** A sequence of elements sorted by Comparator accepted as a parameter. */
class SortedIterable<T>(private val source: SequenceSource<T>,
                        private val comparator: Comparator<T>) : SequenceSource<T>
{
    /**
     * Each iterator call sorts a fresh copy, so the source stays untouched and every iteration
     * costs a full sort.
     */
    override fun iterator(): Iterator<T>
    {
        val sortedList = ArrayList<T>()
        source.iterator().forEach { sortedList.add(it) }
        sortedList.sortWith(comparator)
        return sortedList.iterator()
    }
}
