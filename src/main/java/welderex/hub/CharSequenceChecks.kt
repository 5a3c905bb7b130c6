package welderex.hub

/**
 * Metaphone's code length and the letter tests its encoder runs over the prepared (upper-cased)
 * word.
 */
class CharSequenceChecks {
    /** Longest code produced, as Metaphone's default. */
    var maxCodeLen: Int = 4

    companion object {
        private const val VOWELS = "AEIOU"

        /** Whether the letter at [index] is a vowel; out of range is false. */
        @JvmStatic
        fun isVowel(index: Int, string: CharSequence): Boolean =
            index >= 0 && index < string.length && VOWELS.indexOf(string[index]) >= 0

        /** Whether the letter before [index] is [c]. */
        @JvmStatic
        fun isPreviousChar(string: CharSequence, index: Int, c: Char): Boolean =
            index > 0 && index < string.length && string[index - 1] == c

        /** Whether the letter after [index] is [c]. */
        @JvmStatic
        fun isNextChar(string: CharSequence, index: Int, c: Char): Boolean =
            index >= 0 && index < string.length - 1 && string[index + 1] == c

        /** Whether [test] stands in [string] at [index]. */
        @JvmStatic
        fun regionMatch(string: CharSequence, index: Int, test: String): Boolean =
            index >= 0 && index + test.length - 1 < string.length &&
                string.subSequence(index, index + test.length).toString() == test

        /** Whether [n] is the last index of a word of [wdsz] letters. */
        @JvmStatic
        fun isLastChar(wdsz: Int, n: Int): Boolean = n + 1 == wdsz
    }
}
