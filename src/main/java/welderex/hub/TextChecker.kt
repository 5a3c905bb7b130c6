package welderex.hub

/** Checks on short texts of the collection lists. */
object TextChecker {

    /**
     * True when [head] can title a section of the collection list: one character (or, without
     * [singleChar], any length) that is an ASCII letter when [letters] or a digit when [digits].
     * Anything else (Han characters, marks, an empty head) is not a valid head.
     */
    @JvmStatic
    fun isValidHead(head: String?, letters: Boolean, digits: Boolean, singleChar: Boolean): Boolean {
        if (head.isNullOrEmpty()) return false
        if (singleChar && head.length != 1) return false
        return head.all { c ->
            (letters && (c in 'A'..'Z' || c in 'a'..'z')) || (digits && c in '0'..'9')
        }
    }
}
