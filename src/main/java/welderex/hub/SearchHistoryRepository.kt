package welderex.hub

/** Pages of the user's look-up history, read from the history table through SearchHistoryStore. */
object SearchHistoryRepository {
    /** Up to [count] uwids from offset [start], most recent first, of dictionary [module]. */
    @JvmStatic
    fun loadPage(start: Int, count: Int, module: String?): List<String> =
        SearchHistoryStore.queryHistory(start, count, module)
}
