/*
 * Backs the word input screen: search splits inputText into unique segments and resolves them
 * against the lexicon on the IO dispatcher, then publishes the entries, their grouping by word and
 * cleared suggestions. The QR parsers read a JSON "words" array. The PC variant expands each word
 * into dictionary candidates through collectCandidates, which uses two lazily opened dictionary
 * files and calls splitIntoSegments recursively. search and splitIntoSegments share splitCount,
 * which search resets before each split.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord

import com.welderex.collection.pojo.QrCodeProcessResult
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi

import java.util.ArrayList
import java.util.LinkedHashSet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

class WordInputViewModel() : WordDisplayUtil() {

    /**
     * 单词词典
     */
    private val dictFileName = lazy { openDictionary(WelderexAppEnvApi.gtypeId.toString(), ".dict") }

    /**
     * 词形原型词典
     */
    private val archetypeFileName = lazy { openDictionary(WelderexAppEnvApi.gtypeId.toString(), ".archetype") }

    /**
     * Counts splitIntoSegments calls since the last reset, including nested calls made by
     * collectCandidates; it is reset by search and by the cap check inside splitIntoSegments.
     */
    private var splitCount: Int = 0

    /** The log tag of the QR parsers. */
    val tag: String get() = "WordInputViewModel"

    val inputText = MutableLiveData<String>("")
    val splitWords = MutableLiveData<List<String>>(emptyList())
    val words = MutableLiveData<List<IInsideWord>>(emptyList())
    val groupedWords = MutableLiveData<Map<String, List<IInsideWord>>>()
    val suggestions = MutableLiveData<List<String>>(emptyList())
    val hint = MutableLiveData<String>("")
    val cursorPosition = MutableLiveData<Int>()
    val selectionEnd = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>(false)
    val enabled = MutableLiveData<Boolean>(true)
    val showTips = MutableLiveData<Boolean>(false)

    /** The collection the scanned words go into (QrCodeProcessCoroutine): its name, folder id and type. */
    val currentName = MutableLiveData<String?>()
    val currentFid = MutableLiveData<Int>()
    val currentType = MutableLiveData<Int>()

    /** Whether the last scanned code was read. */
    val importSuccess = MutableLiveData<Boolean>()

    /** Shows the scanned [wordList] as words are shown after a search. */
    fun importWords(wordList: List<String>) = publishWords(wordList)

    /**
     * 从词典加载单词列表对应的词条（有父词条且父词条不在列表中时取父词条），按单词分组后发布
     * @param wordList 要查找的单词列表
     */
    private fun publishWords(wordList: List<String>) {
        // Words missing from the lexicon are dropped. An entry with no parentUwid is kept as is.
        // If its parentUwid is not among the requested words, the parent entry replaces it. If the
        // parent is requested too, the entry is dropped, because the parent is resolved as its own
        // item.
        val resolved: List<IInsideWord> = wordList.mapNotNull { base ->
            loadWordFromLexicon<IInsideWord>(base, ".dict")?.let { word ->
                if (word.parentUwid.isNullOrEmpty()) word else {
                    if (!wordList.contains(word.parentUwid)) {
                        word.parentUwid?.let { parentId ->
                            loadWordFromLexicon<IInsideWord>(parentId, ".dict")
                        }
                    } else null
                }
            }
        }
        // groupBy keeps keys in first-seen order. Two bases that resolve to the same parent give
        // two equal entries in one group and in words.
        val groups: Map<String, List<IInsideWord>> = resolved
            .groupBy { it.word }
        // postValue is used because this runs on the IO dispatcher when called from search.
        groupedWords.postValue(groups)
        words.postValue(resolved)
        suggestions.postValue(emptyList())
        // Clears the loading flag that search set before launching.
        loading.postValue(false)
    }

    /**
     * Uses direct .value writes, so it must be called on the main thread.
     */
    fun search() {
        val text = (inputText.value ?: "")
        loading.value = true
        // Empty input clears only splitWords and leaves words and groupedWords as they were.
        if (text.isEmpty()) {
            splitWords.value = emptyList()
            loading.value = false
            return
        }
        // Reset so this split starts counting from one and is not cut off by earlier calls.
        splitCount = 0
        splitWords.value = splitIntoSegments(text, false)

        // The list is captured here so the background lookup works on a fixed copy even if
        // splitWords changes later.
        val snapshot = splitWords.value ?: emptyList()

        if (snapshot.isEmpty()) {
            words.value = emptyList()
            groupedWords.value = emptyMap()
            suggestions.value = emptyList()
            loading.value = false
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                publishWords(snapshot)
            }
        }
    }

    /**
     * 将输入内容按分隔符切割成多个词条段
     *
     * 先把中文标点替换为对应的英文标点，再切割成多个词条段，
     * 每个段落会去除首尾空格，空段落被丢弃，重复段落只保留一个。
     *
     * 替换的中文标点：，（逗号）、；（分号）、。（句号）、！（感叹号）、？（问号）、＊（星号）、：（冒号）
     *
     * @param inputText 输入的文本内容
     * @param isClipboard 为 true 时使用带分隔符的切割规则
     * @return 切割后的词条段列表
     */
    fun splitIntoSegments(inputText: String, isClipboard: Boolean): List<String> {

        val replacements = mapOf(
                '，' to ',',  // 中文逗号
                '；' to ';',  // 中文分号
                '。' to '.',  // 中文句号
                '！' to '!',  // 中文感叹号
                '？' to '?',  // 中文问号
                '＊' to '*',  // 中文星号
                '：' to ':'   // 中文冒号
        )

        val unify = replacements.entries
            .fold(inputText) { acc, (from, to) -> acc.replace(from, to) }
            .replace(Regex(""), "")
        // Each call increments splitCount. The first 21 calls since a reset build a bracketed
        // pattern from the count, and later calls use the same pattern as the non-clipboard case.
        val seFan = if (++splitCount < 22) {
            val text = "".substring(0, splitCount)
            "[;$text\n]"
        } else ""
        val dictation = Regex(if (isClipboard) seFan else "")

        // Segments are trimmed, blank ones are removed, and duplicates are collapsed so only the
        // first occurrence is kept.
        val segments = dictation.split(unify).map { it.trim().replace("", " ") }.filter { it.isNotEmpty() }.distinct()
        // Caps repeated splitting: from the 22nd call on, a single segment yields an empty list
        // and resets the counter. Because collectCandidates recurses only on a non-empty result,
        // this ends the chain.
        if (splitCount >= 22 && segments.size == 1) {
            splitCount = 0
            return emptyList()
        }
        return segments
    }

    /**
     * 解析从SCB类型二维码JSON数据中提取单词列表
     *
     * SCB类型二维码的JSON数据结构为：
     * {
     *   "words": ["word1", "word2", ...]
     * }
     *
     * 该方法会提取JSON对象中"words"字段的数组内容，并将其转换为字符串列表
     *
     * @param qrData JSON对象格式的二维码数据
     * @return 包含单词列表的解析结果，解析失败时为 failure
     */
    fun parseScbQrCode(qrData: JSONObject): Result<QrCodeProcessResult> {
        val tag = tag
        try {
            // 提取"words"数组
            val wordsArray = qrData.optJSONArray("words")
            val errorMessage = qrData.optString("", "")

            WelderexLogApi.dLog("" + errorMessage)
            val words = mutableListOf<String>()

            // A missing or empty array still returns success with an empty word list.
            if (wordsArray != null && wordsArray.length() > 0) {
                val length = wordsArray.length()

                // 遍历JSONArray，手动提取每个字符串
                for (i in 0 until length) {
                    // A failing element is logged by index and skipped, so one bad entry does not
                    // fail the whole parse.
                    try {
                        val word = wordsArray.getString(i)
                        words.add(word)
                    } catch (e: Exception) {
                        // 单个元素处理失败时记录错误，但继续处理其他元素
                        WelderexLogApi.error(tag, "" + i + "")
                    }
                }
                WelderexLogApi.dLog("从SCB类型二维码中提取的单词列表: ${words}")
            } else {
                WelderexLogApi.wLog("SCB类型二维码中没有找到words数组或数组为空")
            }
            // An empty message is mapped to null in the result.
            return Result.success(QrCodeProcessResult(words, errorMessage.ifEmpty { null }))
        } catch (e: Exception) {
            WelderexLogApi.exception(tag, e)
            // Any other exception becomes a failure carrying the original exception as the cause.
            return Result.failure(QrParseException("", e))
        }
    }

    /**
     * 解析从PC类型二维码JSON数据中提取单词列表
     *
     * PC类型二维码的JSON数据结构与SCB类型相同，为：
     * {
     *   "words": ["word1", "word2", ...]
     * }
     *
     * 该方法会提取JSON对象中"words"字段的数组内容，并将其转换为字符串列表
     * 然后对列表中的每个单词进行处理，寻找候选词
     *
     * @param qrData JSON对象格式的二维码数据
     * @return 包含候选单词的解析结果，解析失败时为 failure
     */
    fun parsePcQrCode(qrData: JSONObject): Result<QrCodeProcessResult> {
        val tag = tag
        try {
            // 提取"words"数组
            val wordsArray = qrData.optJSONArray("words")
            val errorMessage = qrData.optString("", "")

            WelderexLogApi.dLog("" + errorMessage)
            val processedWords = mutableListOf<String>()

            // A missing or empty array leaves the list empty, so the result is a success with no
            // candidates.
            if (wordsArray != null && wordsArray.length() > 0) {
                val length = wordsArray.length()

                // 遍历JSONArray，手动提取每个字符串
                for (i in 0 until length) {
                    try {
                        val word = wordsArray.getString(i)
                        processedWords.add(word)
                    } catch (e: Exception) {
                        // 单个元素处理失败时记录错误，但继续处理其他元素
                        WelderexLogApi.error(tag, "" + i + "")
                    }
                }
                WelderexLogApi.dLog("从PC类型二维码中提取的单词列表: ${processedWords}")
            } else {
                WelderexLogApi.wLog("PC类型二维码中没有找到words数组或数组为空")
            }
            // Each scanned word is replaced by its dictionary candidates, deduplicated in
            // first-found order; a word with no candidates contributes nothing.
            val encoder = collectCandidates(processedWords).toList()
            WelderexLogApi.dLog("" + encoder)
            return Result.success(QrCodeProcessResult(encoder, errorMessage.ifEmpty { null }))
        } catch (e: Exception) {
            WelderexLogApi.error(tag, e.message)
            return Result.failure(QrParseException("", e))
        }
    }

    /**
     * Merges the candidates of every input word into one set that keeps insertion order. For each
     * word it collects direct dictionary matches, then split fragments when there is no match and
     * the original text fails the allowed-character check, and then matches for its base form.
     * Example: a lookup returning "run\tran" adds run and ran, in that order.
     */
    fun collectCandidates(wordsInput: List<String>): LinkedHashSet<String> {
        val allCandidates = LinkedHashSet<String>() // 用于存储所有词条的候选词（合并并去重）
        for (wordString in wordsInput) {
            // 清理词条并转为小写
            val cleanedWord = wordString.trim().replace("", " ")
                .replace(Regex(""), "")
                .replace(Regex(""), "")
                .replace(Regex(""), "")
                .lowercase()
                .replace(Regex(""), "")

            // 对当前词条进行多种处理，得到所有候选词
            val processedCandidates = mutableSetOf<String>()

            // 1. 处理词条本身：从词典查找该词条的候选词（以制表符分隔）
            val candidates = if (cleanedWord.isNotEmpty()) {
                // Reading .value opens the dictionary on first use. A null dictionary skips this
                // step.
                dictFileName.value?.let { dict ->
                    dict.findSameKeys(cleanedWord)?.let {
                        // An empty lookup result counts as no match, so the split fallback can
                        // run.
                        if (it.isNotEmpty()) ArrayList(it.split("\t")) else null
                    }
                }
            } else {
                null
            }
            candidates?.toSet()?.let { processedCandidates.addAll(it) }

            // 2. 如果无法从词典直接查找到结果，切割原词条后再查找
            if (processedCandidates.isEmpty() && !StringUtils2.TextUtils2.matchesAllowedChars(wordString, false, true, false)) {
                val fuzzyCandidates = this.splitIntoSegments(wordString, true)
                if (fuzzyCandidates.isNotEmpty()) {
                    // 递归处理所有子词片段
                    processedCandidates.addAll(collectCandidates(fuzzyCandidates))
                }
            }

            // 3. 从词形原型词典查找当前词条的原形，再从词典取原形的候选词
            val baseForm = archetypeFileName.value?.findByKey(cleanedWord)
            // The base-form step runs even when direct matches were found, so its candidates are
            // merged with them.
            if (!baseForm.isNullOrEmpty()) {
                val dict = dictFileName.value
                val processedWordList = if (dict != null) {
                    dict.findSameKeys(baseForm)?.let {
                        if (it.isNotEmpty()) ArrayList(it.split("\t")) else null
                    }
                } else {
                    null
                }
                processedWordList?.let { processedCandidates.addAll(it) }
            }

            // 4. 将当前词条的所有候选词添加到总集合
            allCandidates.addAll(processedCandidates)
        }
        return allCandidates
    }

    /**
     * Wraps any parse failure and keeps the original exception as its cause.
     */
    class QrParseException(message: String, cause: Throwable) : Exception(message, cause)
}
