/*
 * Turns text into WordPiece token ids. The constructor reads a vocabulary asset, one token per
 * line, into a map from token to line index. tokenize lowercases and trims the text, then splits
 * it into chunks: each CJK character or symbol becomes its own chunk, and runs of letters and
 * digits form words. Each chunk is then matched greedily against the vocabulary, and the id and
 * attention mask arrays are built between [CLS] and [SEP].
 */
package welderex.hub

import android.content.Context
import com.welderex.log.api.WelderexLogApi
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

class WordPieceTokenizer(context: Context, private val vocabFileName: String) {
    private val tag by lazy { WordPieceTokenizer::class.java.simpleName }
    private val vocab = HashMap<String, Int>()

    init {
        try {
            context.assets.open(vocabFileName).use { inputStream ->
                BufferedReader(InputStreamReader(inputStream)).use { reader ->
                    var line = reader.readLine()
                    // The index advances on every line, blank ones included, so each token's id
                    // equals its zero-based line number.
                    var index = 0
                    while (line != null) {
                        if (line.isNotEmpty()) {
                            vocab[line.trim()] = index
                        }
                        line = reader.readLine()
                        index += 1
                    }
                }
            }
        } catch (e: Exception) {
            // After a failure the vocabulary stays empty or partly filled, so later lookups fall
            // back to [UNK] or 0.
            WelderexLogApi.exception(tag, e, "loadVocab() name=${vocabFileName}")
        }
    }

    private fun isCjkChar(c: Char): Boolean {
        val code = c.code
        // 范围1：U+4E00 - U+9FFF (Basic CJK Ideographs)
        return (code in 0x4E00..0x9FFF) ||
                // 范围2：U+3400 - U+4DBF (CJK Ext A)
                (code in 0x3400..0x4DBF) ||
                // 范围3：U+20000 - U+2A6DF (CJK Ext B) - 高位需要两个char表示，这里简化处理
                (code in 0x20000..0x2A6DF) ||
                // 范围4：U+2A700 - U+2B73F (CJK Ext C)
                (code in 0x2A700..0x2B73F) ||
                // 范围5：U+2B740 - U+2B81F (CJK Ext D)
                (code in 0x2B740..0x2B81F) ||
                // 范围6：U+2B820 - U+2CEAF (CJK Ext E)
                (code in 0x2B820..0x2CEAF) ||
                // 范围7：U+F900 - U+FAFF (CJK Compatibility Ideographs)
                (code in 0xF900..0xFAFF) ||
                // 范围8：U+2F800 - U+2FA1F (CJK Compatibility Supplement)
                (code in 0x2F800..0x2FA1F)
    }

    // 核心入口
    fun tokenize(text: String): Pair<LongArray, LongArray> {
        // 1. 转小写、去除首尾空白
        val tokens = mutableListOf<String>()
        tokens.add("[CLS]")
        val cleanedText = text.lowercase(Locale.ROOT).trim()

        // 英文按词、中文每个字都是一个词
        val chunks = mutableListOf<String>() // 存放处理好的块

        // 临时缓冲区，用于拼合英文字母
        val enBuffer = StringBuilder()

        // For example, "hi,你好" gives the chunks "hi", ",", "你" and "好".
        for (char in cleanedText) {
            // 判断当前字符是否是汉字 (CJK)
            val isCjk = isCjkChar(char)

            if (isCjk) {
                // 如果遇到汉字：
                // 1. 先把之前积攒的英文字母作为一个 chunk 提交
                if (enBuffer.isNotEmpty()) {
                    chunks.add(enBuffer.toString())
                    enBuffer.setLength(0)
                }
                // 2. 把当前汉字作为独立的 chunk 提交
                chunks.add(char.toString())
            } else if (char.isWhitespace() || char.isLetterOrDigit() ||
                isCjkChar(char)
            ) {
                // Any whitespace, including tabs and newlines, acts as a word separator here.
                if (char.isWhitespace()) {
                    // Whitespace only closes the current word and never becomes a chunk of its
                    // own.
                    if (enBuffer.isNotEmpty()) {
                        chunks.add(enBuffer.toString())
                        enBuffer.setLength(0)
                    }
                } else enBuffer.append(char)
            } else {
                // 遇到其他符号（如 #, !, ?, 特殊标点）：
                // 1. 先提交之前的英文 buffer
                if (enBuffer.isNotEmpty()) {
                    chunks.add(enBuffer.toString())
                    enBuffer.setLength(0)
                }
                // 2. 将特殊标点符号作为独立的 chunk 提交
                chunks.add(char.toString())
            }
        }
        // 处理剩余
        if (enBuffer.isNotEmpty()) {
            chunks.add(enBuffer.toString())
        }

        for (word in chunks) {
            // 2. WordPiece 算法拆分
            var start = 0
            val chunkTokens = mutableListOf<String>()
            var isUnknown = false
            // This is a greedy longest match. For "playing" with "play" and "##ing" in the
            // vocabulary, end shrinks from 7 until "play" matches at end 4. Then start becomes 4,
            // and "##ing" matches.
            while (start < word.length) {
                var end = word.length
                var curSubstr = ""
                var match = false
                while (start < end) {
                    var substr = word.substring(start, end)
                    // Pieces that do not begin the chunk carry the "##" prefix, as the vocabulary
                    // marks continuations.
                    if (start > 0) {
                        substr = "##$substr"
                    }
                    if (vocab.containsKey(substr)) {
                        curSubstr = substr
                        match = true
                        break
                    }
                    end--
                }

                // If no prefix at the current start matches, the pieces already found are thrown
                // away and the whole chunk is one [UNK].
                if (!match) {
                    isUnknown = true
                    break
                }
                chunkTokens.add(curSubstr)
                start = end
            }

            if (isUnknown) {
                // 如果一个词无法完全拆分，整个词变成 [UNK]
                tokens.add("[UNK]")
            } else {
                tokens.addAll(chunkTokens)
            }
        }

        tokens.add("[SEP]")

        // 3. 转换为 ID
        val inputIds = LongArray(tokens.size)
        // Every position is marked 1 because nothing is padded. Empty text gives just [CLS] and
        // [SEP], which is two entries.
        val attentionMask = LongArray(inputIds.size) { 1L }

        tokens.forEachIndexed { index, token ->
            val id = vocab[token] ?: vocab["[UNK]"] ?: 0
            inputIds[index] = id.toLong()
        }

        return Pair(inputIds, attentionMask)
    }
}
