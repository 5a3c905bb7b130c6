// The app's SentenceComparator: orders example sentences found for a search word.
package welderex.hub

/**
 * Sentences that hold [word] as a whole word come first, then those holding it anywhere, then the
 * rest; within each group shorter sentences come first.
 */
class SentenceComparator(private val word: String) : Comparator<Pair<Int, String>> {
    private val wholeWord = Regex("(?<![\\p{L}\\p{N}])" + Regex.escape(word) + "(?![\\p{L}\\p{N}])", RegexOption.IGNORE_CASE)

    private fun rank(sentence: String): Int = when {
        word.isEmpty() -> 2
        wholeWord.containsMatchIn(sentence) -> 0
        sentence.contains(word, ignoreCase = true) -> 1
        else -> 2
    }

    override fun compare(a: Pair<Int, String>, b: Pair<Int, String>): Int {
        val byRank = rank(a.second).compareTo(rank(b.second))
        return if (byRank != 0) byRank else a.second.length.compareTo(b.second.length)
    }
}
