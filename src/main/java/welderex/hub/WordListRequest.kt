// The app's WordListRequest: The look-up history as the word lists page through it; the work is done by SearchHistoryStore.
package welderex.hub

object WordListRequest {
    @JvmStatic
    fun queryHistory(start: Int, count: Int, module: String?): ArrayList<String> =
        SearchHistoryStore.queryHistory(start, count, module)

    @JvmStatic
    fun queryWords(start: Int, count: Int, module: String?) = queryHistory(start, count, module)

    @JvmStatic
    fun loadWords(start: Int, count: Int, module: String?) = queryHistory(start, count, module)

    @JvmStatic
    fun loadPage(start: Int, count: Int, module: String?) = queryHistory(start, count, module)

    @JvmStatic
    fun getHistoryWords(start: Int, count: Int, module: String?) = queryHistory(start, count, module)

    @JvmStatic
    fun fetchWordUwids(start: Int, count: Int, module: String?) = queryHistory(start, count, module)

    /** [page] is the offset of the first entry, as in queryHistory. */
    @JvmStatic
    fun fetch(page: Int, perPage: Int, subjectUwid: String?) = queryHistory(page, perPage, subjectUwid)

    @JvmStatic
    fun addHistory(uwid: String, dtype: String?, gtype: String?) = SearchHistoryStore.addHistory(uwid, dtype, gtype)

    /** Records a translation (by its record id) in the history. */
    @JvmStatic
    fun logTranslation(id: String, dtype: String?, gtype: String?) = SearchHistoryStore.addHistory(id, dtype, gtype)

    @JvmStatic
    fun deleteHistoryWord(uwid: String?) = SearchHistoryStore.delete(uwid)

    @JvmStatic
    fun clearHistory() = SearchHistoryStore.clearAll()

    @JvmStatic
    fun getTimestamp(uwid: String?): Long? = SearchHistoryStore.getTimestamp(uwid)

    @JvmStatic
    fun parseUwid(uwid: String?): Long? = SearchHistoryStore.parseLongOrNull(uwid)
}
