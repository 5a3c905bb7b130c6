// The app's dictionary text helper (class missing from the tree): the members the collection list uses.
package cn.telleto.android.digitize.repo.tool

import welderex.hub.ClipTextFilter

/** Index-head helpers of the collection lists (the same rules as the collection DAO's letter grouping). */
object DictUtilitiesKotlin {

    /** True when [key] is already a usable index head: one plain letter A-Z or a-z. */
    @JvmStatic
    fun isEmptyKey(key: String?): Boolean = ClipTextFilter.isLetter(key)

    /** The index letter of a pinyin initial (a toned vowel gives its plain letter); other text as is. */
    @JvmStatic
    fun toPinyin(text: String?): String? = ClipTextFilter.normalizeLetter(text)
}
