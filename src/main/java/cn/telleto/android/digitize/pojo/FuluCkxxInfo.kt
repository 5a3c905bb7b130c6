/*
 * Record for one entry with its word, Chinese text, pronunciation, variants and related words. It
 * also carries list-display fields (viewType, childCount, name), and convertToIndexInfo copies
 * those fields into an index row.
 */
package cn.telleto.android.digitize.pojo

class FuluCkxxInfo {

    val chn: String? = null
    val pron: DictWord.DictPronounce? = null
    val word: String? = null
    val variant: List<VariantInfo>? = null
    val detailsList: List<DetailInfo>? = null
    var uwid: String? = null
    val symbol: String? = null

    /**
     * Defaults to 1, while index rows built below use 0.
     */
    var viewType = 1

    var childCount: Int = 0

    var name: String? = null

    class DetailInfo {
        val word: String? = null
        val uwid: String? = null
    }

    inner class VariantInfo {
        val pron: DictWord.DictPronounce? = null
        val def: String? = null
    }

    /**
     * Copies only name and childCount; viewType is forced to 0.
     */
    fun convertToIndexInfo(): FuluIndexInfo {
        return FuluIndexInfo().also {
            it.name = name
            it.childCount = childCount
            it.viewType = 0
        }
    }
}
