package welderex.hub

/** The user's look-up history (see [WordListRequest]). */
object LookupHistoryStore {
    @JvmStatic
    fun getHistoryWords(start: Int, count: Int, module: String?) = WordListRequest.getHistoryWords(start, count, module)
}
