package welderex.hub

import com.welderex.log.api.WelderexLogApi

/**
 * Finds the word around a tapped character of a text: the run of letters, digits, CJK characters
 * and space-like characters that holds it.
 */
class WordSelectionFinder {

    /**
     * The word around [offsetInParagraph] of [content]; null for an offset outside the text or a
     * skippable character. Any other character is selected alone.
     */
    fun getWordAt(content: String, offsetInParagraph: Int): TextSelection? {
        if (content.isEmpty() || offsetInParagraph < 0 || offsetInParagraph >= content.length) return null
        val wb = TextSelection()
        val target = content[offsetInParagraph]
        wb.text = target.toString()
        wb.start = offsetInParagraph
        wb.end = offsetInParagraph + 1 // 至少选中当前字符
        val filter = ClipTextFilter.getInstance()
        return try {
            when {
                filter.isSkippable(target.toString()) -> null
                filter.isLetterOrDigit(target) || filter.isCjkText(target.toString()) || filter.isSpaceLike(target) -> {
                    selectWordBounds(wb, content, offsetInParagraph)
                    wb
                }
                // The tree gives no list of boundary characters, so another character is selected alone.
                else -> wb
            }
        } catch (e: Exception) {
            WelderexLogApi.exception("WordSplit", e)
            wb
        }
    }

    companion object {

        @JvmField
        var instance: WordSelectionFinder? = null

        private fun isWordChar(c: Char): Boolean {
            val filter = ClipTextFilter.getInstance()
            return filter.isLetterOrDigit(c) || filter.isCjkText(c.toString()) || filter.isSpaceLike(c)
        }

        /** Widens [wb] from [i] to both sides over the word characters of [text]. */
        @JvmStatic
        fun selectWordBounds(wb: TextSelection, text: String, i: Int) {
            var wordStart = i
            while (wordStart - 1 >= 0 && isWordChar(text[wordStart - 1])) wordStart--
            var wordEnd = i + 1
            while (wordEnd < text.length && isWordChar(text[wordEnd])) wordEnd++
            wb.text = text.substring(wordStart, wordEnd)
            wb.start = wordStart
            wb.end = wordEnd
        }
    }
}
