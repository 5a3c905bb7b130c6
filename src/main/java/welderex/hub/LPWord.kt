package welderex.hub

/** One collected word of the collection list: its uwid and its text (the pair getUserTag looks a note up by). */
data class LPWord(val uwid: String, val word: String)
