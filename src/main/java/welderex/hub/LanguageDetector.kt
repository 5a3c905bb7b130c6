package welderex.hub

/** Tells Chinese text from other text (CJK unified ideographs). */
object LanguageDetector {
    private val CHINESE = Regex("[\u4e00-\u9fa5]")

    /** True when [text] contains a Chinese character. */
    @JvmStatic
    fun isChinese(text: String?): Boolean = text != null && CHINESE.containsMatchIn(text)

    /** True when most letters of [text] are Chinese characters. */
    @JvmStatic
    fun isChineseText(text: String?): Boolean {
        if (text.isNullOrBlank()) return false
        val letters = text.filter { it.isLetter() }
        if (letters.isEmpty()) return false
        val chinese = letters.count { CHINESE.matches(it.toString()) }
        return chinese * 2 >= letters.length
    }
}
