/*
 * Enumerates word-list categories, each with a numeric id and a display label. The ids are not
 * contiguous (10–18, 20–24, 40, 50, 60, 70–71, 100), and three entries have empty labels. label is
 * a var, so changing it affects every user of that constant.
 */
package cn.telleto.android.digitize.module.base

enum class AppWordListType(val id: Int, var label: String) {
    WORD_TYPE_SUGG_WORD(10, "词目"),
    WORD_TYPE_SUGG_ASSOCIATED(11, "相关词"),
    WORD_TYPE_SUGG_DERIVED(12, "派生词"),
    WORD_TYPE_SUGG_FUZZY(14, "形近词目"),
    WORD_TYPE_SUGG_VECTOR(15, "义项相关"),
    WORD_TYPE_SUGG_ZH_PREFIX(16, ""),
    WORD_TYPE_SUGG_ZH_INFIX(17, ""),
    WORD_TYPE_SUGG_ZH_SUFFIX(18, ""),
    WORD_TYPE_SUGG_PHRASE(20, "短语/习语"),
    WORD_TYPE_SUGG_PHRASE_ASSOCIATED(21, "相关短语"),
    WORD_TYPE_SUGG_PHRASE_COMMON(22, "常用短语"),
    WORD_TYPE_SUGG_PHRASE_SPOKEN(23, "口语短语"),
    WORD_TYPE_SUGG_PHRASE_VERBS(24, "短语动词"),
    WORD_TYPE_SUGG_BX(40, "辨析"),
    WORD_TYPE_SUGG_CKJL(50, "词块积累"),
    WORD_TYPE_SUGG_SENTENCE(60, "例句"),
    WORD_TYPE_SUGG_ZH_EN(70, "汉英"),
    WORD_TYPE_SUGG_ZH_EN_VECTOR(71, "汉语词汇（义项相关）"),
    WORD_TYPE_SUGG_DICT_FILTER(100, "词典"),

}
