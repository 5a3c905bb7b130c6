package welderex.hub

/** Log tag of the dictionary (lexicon) code. */
object LexiconLogTag {
    private const val TAG = "DaoAppLocalDict"

    @JvmStatic
    fun getTag(): String = TAG
}
