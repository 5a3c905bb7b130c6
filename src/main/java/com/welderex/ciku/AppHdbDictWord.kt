// The lexicon module's segmented word: a word of a split sentence as the native lexicon fills it.
package com.welderex.ciku

class AppHdbDictWord {
    /** The word text. */
    var key: String? = null
    /** Word id in the lexicon; 0 or less for words it does not know. */
    var uwid: Int = 0
    /** 3 for user-defined words. */
    var uwidType: Int = 0
    var parentUwid: String? = null
    /** Whether the word is picked in a selection list. */
    var isSelect: Boolean = false

    /** A word the lexicon cannot look up: no id or a punctuation mark. */
    fun isInvalidWord(): Boolean = uwid <= 0 || key.isNullOrBlank() || key!!.all { !it.isLetterOrDigit() }
}
