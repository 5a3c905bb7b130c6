package welderex.hub

/** The uwids that CollectionRepo drops from the Arabic word counts. */
object UwidFilter {

    // Nothing in the tree gives the filtered uwids, so the set is empty.
    val filteredUwids: Set<String> = emptySet()

    /** Whether [uwid] is in the filter's set. */
    @JvmStatic
    fun isFiltered(uwid: String?): Boolean = uwid != null && uwid in filteredUwids
}
