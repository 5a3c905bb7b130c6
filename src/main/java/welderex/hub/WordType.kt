// The app's WordType: Kinds of search suggestions. The search flow picks its branch by ordinal (0 words, 6 phrases, 10 bx keys, 11 dp keys, 12 sentences), so the order is fixed.
package welderex.hub

import cn.telleto.android.digitize.module.base.AppWordListType

enum class WordType {
    WORD_TYPE_SUGG_WORD,
    WORD_TYPE_SUGG_LEMMA,
    WORD_TYPE_SUGG_DERIVED,
    WORD_TYPE_SUGG_VARIANT,
    WORD_TYPE_SUGG_FUZZY,
    WORD_TYPE_SUGG_VECTOR,
    WORD_TYPE_SUGG_PHRASE,
    WORD_TYPE_SUGG_PHRASE_COMMON,
    WORD_TYPE_SUGG_PHRASE_VERBS,
    WORD_TYPE_SUGG_PHRASE_SPOKEN,
    WORD_TYPE_SUGG_BX,
    WORD_TYPE_SUGG_CKJL,
    WORD_TYPE_SUGG_SENTENCE;

    /** The label AppWordListType gives the kind of the same name; lemmas and variants are the related words (相关词). */
    val label: String
        get() = AppWordListType.entries.firstOrNull { it.name == name }?.label ?: AppWordListType.WORD_TYPE_SUGG_ASSOCIATED.label
}
