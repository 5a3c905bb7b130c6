package welderex.hub

/**
 * Tells whether one "content" entry of a suggestion belongs to a dictionary type: an entry is
 * either the bare dtype or the dtype followed by a separator and the text ("8027_..." / "8027:...").
 */
object DictContentMatcher {

    private val separators = charArrayOf('_', ':', '|', ',', ' ', '/')

    @JvmStatic
    fun matches(text: String?, dtype: String?): Boolean {
        if (text.isNullOrEmpty() || dtype.isNullOrEmpty()) return false
        if (text == dtype) return true
        return text.split(*separators).first() == dtype
    }
}
