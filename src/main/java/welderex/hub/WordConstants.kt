/*
 * Holds fixed ids, book codes and exam-name lookup tables for word-book screens, plus a
 * preference-backed sort setting and a mapping from practice type to code. The lookup maps are
 * keyed by Chinese exam or school names. Several names share the same target, so the maps cannot
 * be inverted one-to-one.
 */
package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi

object WordConstants {
    val excludedIds = listOf("5212", "5213", "5116", "5031")

    val wordTypeIds = arrayListOf("104", "253", "103", "115", "113", "112", "111")

    val cetCodes = BookCodes.codes
    val cet4And6Codes = arrayOf("3134", "3135")
    val primaryCodes = arrayOf("3308", "3309", "3310", "3311", "3312", "3313", "3314", "3315",
        "3316", "3317", "3318", "3319", "3320", "3321", "3322", "3323", "3324",
        "3325", "3326", "3327", "3328", "3329", "3330")
    val middleCodes = arrayOf("3162", "3163", "3164", "3165", "3345")
    /**
     * This equals the first four entries of middleCodes followed by all of highSchoolCodes.
     */
    val highCodes = arrayOf("3162", "3163", "3164", "3165", "3302", "3303", "3304", "3305", "3306", "3307", "3266")
    val highSchoolCodes = arrayOf("3302", "3303", "3304", "3305", "3306", "3307", "3266")
    val freeCodes = arrayOf("3137")

    // exam name → code mapping
    val examNameToCode: Map<String, String> = mapOf(
        "四级" to "3134", "六级" to "3135", "考研" to "3136",
        "托福" to "3145", "雅思" to "3146", "GRE" to "3147",
        "专四" to "3141", "专八" to "3142", "日常英语" to "3152",
        "留学" to "3146", "职场英语" to "3151", "出国旅游" to "3150",
        "小学生" to "3266", "小学" to "3266",
        "初中生" to "3263", "初中" to "3263",
        "高中生" to "3264", "高中" to "3264"
    )

    /**
     * Every name here is a key of examNameToCode and examNameToWordbook.
     */
    val levelNames = arrayOf("小学生", "初中生", "高中生", "四级", "六级", "考研", "托福", "雅思", "GRE", "专四", "专八")
    val schoolNames = arrayOf("小学", "初中", "高中")

    // exam name → wordbook type mapping
    val examNameToWordbook: Map<String, String> = mapOf(
        "小学" to "小学词汇", "初中" to "初中词汇", "高中" to "高中词汇",
        "小学生" to "小学词汇", "初中生" to "初中词汇", "高中生" to "高中词汇",
        "四级" to "四级词汇", "六级" to "六级词汇",
        "考研" to "考研词汇", "托福" to "托福词汇", "雅思" to "雅思词汇",
        "GRE" to "GRE词汇", "专四" to "专四词汇", "专八" to "专八词汇",
        "留学" to "GRE词汇",
        "日常英语" to "购物常用词汇",
        "职场英语" to "职场实用词汇",
        "出国旅游" to "旅游核心词汇"
    )

    // exam name → category
    val examNameToCategory: Map<String, String> = mapOf(
        "小学" to "primary", "小学生" to "primary",
        "初中" to "middle", "初中生" to "middle",
        "高中" to "high", "高中生" to "high",
        "四级" to "cet4", "六级" to "cet6",
        "考研" to "kaoyan", "专四" to "tem4", "专八" to "tem8"
    )

    val extraCodes = arrayOf("110", "105", "107", "106", "109", "108")

    /** The default setting domain: one empty name, as the word page's settings read it. */
    val emptyStrings = arrayOf("")

    // Nothing in the tree gives the dict-type id -> grant id pairs, so the map is empty.
    val placeholderMap: Map<String, String> = emptyMap()

    // Nothing in the tree gives the preset book ids, so the set is empty.
    val presetBookIds: Set<String> = emptySet()

    /**
     * The value is read through the PreferenceProperty delegate under the key shown, with "1" as
     * the default.
     */
    val WORD_PAGE_BOOK_SORT_CHINESE: String by PreferenceProperty("098_1", "1")

    /**
     * This is computed once, when the object is first initialized, from the environment's atype
     * id.
     */
    val appCacheKey = "app_" + WelderexAppEnvApi.getAtypeId()

    /**
     * Several practice types share a code: for example, codeFor(813) and codeFor(818) both return
     * "105". Any unlisted type returns an empty string.
     */
    fun codeFor(practiceType: Int): String = when (practiceType) {
        811 -> "107"
        813, 818 -> "105"
        814 -> "108"
        815, 819 -> "106"
        816 -> "109"
        817 -> "110"
        822 -> "255"
        823 -> "256"
        else -> ""
    }
}
