// The app's conversion of a dictionary word for display in a word row: the members its callers use.
package welderex.hub

object WordConverter {
    /**
     * The text shown for [word]; like the other dictation word rows, the word is shown as stored
     * (in the app's word font), and a missing word shows as empty text.
     */
    @JvmStatic
    fun convert(word: String?): String = word ?: ""
}
