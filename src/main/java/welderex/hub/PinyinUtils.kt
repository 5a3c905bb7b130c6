package welderex.hub

import java.text.Normalizer

/** Helpers for the pinyin the word lists are grouped by. */
object PinyinUtils {

    /**
     * The index head of a pinyin initial: a toned vowel gives its plain letter ("ǎ" -> "a",
     * "ǜ" -> "u"), a plain letter stays as it is, and anything else (a Chinese label such as
     * "其他") is kept whole. Null or empty input gives null.
     */
    @JvmStatic
    fun toHead(text: String?): String? {
        if (text.isNullOrEmpty()) return null
        val plain = Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
        return plain.ifEmpty { text }
    }
}
