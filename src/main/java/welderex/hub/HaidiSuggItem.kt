package welderex.hub

/**
 * One search suggestion: the word's uwid, the kind of suggestion it is, and how many suggestions
 * its kind had when it was found.
 */
data class HaidiSuggItem(
    val uwid: String,
    val wordType: WordType,
    val count: Int = 0,
)
