package welderex.hub

/**
 * Normalises a word for its index head letter (CollectBatchSorter takes the first character,
 * upper-cased): accents are dropped, so "éclair" files under "E".
 */
open class LazyKey {
    companion object {
        @JvmStatic
        fun normalize(word: String?): String? = word?.trim()?.removeDiacritics()
    }
}
