package welderex.hub

/** Text helpers of the dictation screen. */
object StringHelper {

    // Nothing in the tree gives the typeword K words, so the list is empty.
    val typewordKWords: List<String> = emptyList()

    /** Keeps letters, digits (CJK characters count as letters) and spaces; drops everything else. */
    @JvmStatic
    fun clearSpecialString(text: String?): String =
        text?.filter { it.isLetterOrDigit() || it == ' ' } ?: ""

    /** The words of [typewordKWords] that [text] contains, in the list's order. */
    @JvmStatic
    fun filterTypewordKWords(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return typewordKWords.filter { text.contains(it) }.joinToString("")
    }
}
