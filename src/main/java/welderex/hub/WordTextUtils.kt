package welderex.hub

/** Word-list header helpers. */
object WordTextUtils {
    /**
     * True when [word] starts with a Chinese character: its first letter can't head the list, so
     * the dictionary's collectHead (the sort head) is used instead.
     */
    @JvmStatic
    fun needsCollectHead(word: String?): Boolean = LanguageDetector.isChinese(word?.take(1))
}
