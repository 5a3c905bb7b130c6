// The app's word-book keys: the CET-4 and CET-6 book codes, as kept in ReviewSettings.hiddenCodes.
package welderex.hub

/** Codes of word books that screens treat apart. */
object BookKeys {
    /** Codes of the CET-4 (四级) and CET-6 (六级) word books. */
    @JvmStatic
    val cet4And6Codes: Array<String>
        get() = ReviewSettings.hiddenCodes
}
