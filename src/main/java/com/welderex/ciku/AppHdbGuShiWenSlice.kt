package com.welderex.ciku

/**
 * A classical poem line found by the native lexicon: the matched line, where the searched word
 * lies in it, its author and title, and the slice of tab-separated key=value facts
 * (key, yw, cc, nd, zw, type) as UTF-8 bytes.
 */
class AppHdbGuShiWenSlice {
    /** Word id of the poem. */
    var uwid: Int = 0
    var title: String? = null
    var author: String? = null
    /** The whole matched line. */
    var wordstr: String = ""
    /** Length of [wordstr]. */
    var klen: Int = 0
    /** Range of the searched word in the line. */
    var highlightStart: Int = 0
    var highlightEnd: Int = 0
    /** The line split at that range. */
    var startStr: String? = null
    var highlightStr: String? = null
    var endStr: String? = null
    /** Tab-separated key=value facts, UTF-8. */
    var data: ByteArray = ByteArray(0)
}
