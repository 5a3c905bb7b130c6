// The vector module's tokenizer: a WordPiece tokenizer over the model's vocabulary file in the assets.
package com.welderex.vector.tokenizer

import android.content.Context

/**
 * Turns text into token ids for a model by splitting it into words and then into vocabulary
 * pieces, capped at MAX_LENGTH ids including [CLS] and [SEP].
 */
class AppTokenizer(context: Context, vocabAssetPath: String) {

    /**
     * Each line's id is its zero-based line index, with trailing whitespace trimmed; when a line
     * repeats, the later index wins.
     */
    private val vocab: Map<String, Long> = context.assets.open(vocabAssetPath).bufferedReader().useLines { lines ->
        val map = HashMap<String, Long>()
        var id = 0L
        lines.forEach { line -> map[line.trimEnd()] = id++ }
        map
    }
    /**
     * Fixed fallback ids are used when the vocabulary has no such entry.
     */
    private val clsId = vocab["[CLS]"] ?: 101L
    private val sepId = vocab["[SEP]"] ?: 102L
    private val unkId = vocab["[UNK]"] ?: 100L

    /** Token ids ([CLS] text [SEP]) and the matching attention mask (all 1). */
    fun tokenize(text: String): Pair<LongArray, LongArray> {
        val ids = ArrayList<Long>()
        ids.add(clsId)
        for (word in basicSplit(text)) {
            ids.addAll(wordPiece(word))
            // Adding stops once the ids reach 511, but the last word can overshoot by several
            // pieces.
            if (ids.size >= MAX_LENGTH - 1) break
        }
        // The overshoot is trimmed to 511 so [SEP] makes at most 512. Example: 509 ids plus a
        // 5-piece word gives 514, trimmed to 511, then 512.
        while (ids.size > MAX_LENGTH - 1) ids.removeAt(ids.size - 1)
        ids.add(sepId)
        val tokenIds = ids.toLongArray()
        // The mask has the same length as the ids and is all 1; no padding is added.
        return tokenIds to LongArray(tokenIds.size) { 1L }
    }

    /** Lower-cases and splits on spaces and punctuation; each CJK character is its own word. */
    private fun basicSplit(text: String): List<String> {
        val words = ArrayList<String>()
        val sb = StringBuilder()
        fun flush() {
            if (sb.isNotEmpty()) {
                words.add(sb.toString())
                sb.setLength(0)
            }
        }
        for (ch in text.lowercase()) {
            when {
                ch.isWhitespace() -> flush()
                // CJK characters and every non-letter, non-digit character become single-character
                // words. Example: "Hi, 你好" splits into hi , 你 好.
                isCjk(ch) || !ch.isLetterOrDigit() -> {
                    flush()
                    words.add(ch.toString())
                }
                else -> sb.append(ch)
            }
        }
        flush()
        return words
    }

    /** Greedy longest-match split of one word into vocabulary pieces ("##" marks a continuation). */
    private fun wordPiece(word: String): List<Long> {
        // A word longer than 100 characters becomes a single [UNK].
        if (word.length > MAX_WORD_CHARS) return listOf(unkId)
        val pieces = ArrayList<Long>()
        var start = 0
        while (start < word.length) {
            // Each step tries the longest rest of the word first and shrinks it from the end.
            // Example: with "play" and "##ing" in the vocabulary, "playing" gives two ids.
            var end = word.length
            var found: Long? = null
            while (start < end) {
                val sub = (if (start > 0) "##" else "") + word.substring(start, end)
                val id = vocab[sub]
                if (id != null) {
                    found = id
                    break
                }
                end--
            }
            // If any part cannot be matched, the whole word becomes one [UNK], and pieces already
            // found are dropped.
            if (found == null) return listOf(unkId)
            pieces.add(found)
            start = end
        }
        return pieces
    }

    /**
     * Only these three blocks count as CJK; ideographs from other blocks are treated as letters
     * and grouped into words.
     */
    private fun isCjk(ch: Char): Boolean {
        val block = Character.UnicodeBlock.of(ch)
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
            block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
            block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
    }

    private companion object {
        const val MAX_LENGTH = 512
        const val MAX_WORD_CHARS = 100
    }
}
