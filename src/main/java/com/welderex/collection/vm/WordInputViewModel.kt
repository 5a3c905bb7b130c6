/*
 * The view model turns typed text or a scanned QR code into dictionary entries and then adds a
 * chosen subset of them to a collection folder. Typed text goes through parseAndValidateInput,
 * splitWordText, lookupWords and then loadWords. A QR code goes through processQrCodeUrl, then one
 * of the two JSON parsers, may create a folder, and then reaches loadWords or the inline type-5
 * filter. Results reach the UI through the LiveData fields; background work runs on Dispatchers.IO
 * and so uses postValue. createCategoryAndAddWords depends on fid, dataType, categoryName and
 * wordList already being set, which processQrCodeUrl does.
 */
package com.welderex.collection.vm

import com.welderex.collection.api.getCikuDataByUwid
import com.welderex.collection.api.parserCikuSameKeyUwidsByKey
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.welderex.lib.welderex_lib_common_base.pojo.IInsideWord
import cn.welderex.lib.welderex_lib_common_base.vm.BaseLibViewModel
import com.welderex.collection.api.CollectionRequestApi
import com.welderex.collection.api.DBCollectionApi
import com.welderex.collection.pojo.QrCodeProcessResult
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.vector.AppOmniSearch
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppCollectionHolder
import welderex.hub.CategoryIdMap
import welderex.hub.ResourceBuilder
import welderex.hub.TextNormalizer
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class WordInputViewModel : BaseLibViewModel() {
    val inputText = MutableLiveData("")
    val parsedWords = MutableLiveData<List<String>>(emptyList())
    /**
     * Holds the resolved entries in display order; groupedWords is always built from the same list
     * in the same step.
     */
    val wordList = MutableLiveData<List<IInsideWord>?>(emptyList())
    /**
     * Keys are entry word texts, and each value holds every entry sharing that text, so homographs
     * stay together under one key.
     */
    val groupedWords = MutableLiveData<Map<String, List<IInsideWord>>>()
    /**
     * Receives the whole parsed input when lookup throws, and is cleared on every successful load.
     */
    val errorWords = MutableLiveData<List<String>>(emptyList())
    val categoryName = MutableLiveData<String?>("")
    /**
     * fid and dataType have no initial value, so createCategoryAndAddWords returns without adding
     * anything until processQrCodeUrl posts them.
     */
    val fid = MutableLiveData<Int>()
    val dataType = MutableLiveData<Int>()
    val loading = MutableLiveData(false)
    /**
     * Posted false when QR processing fails and true once it succeeds; typed-text parsing never
     * changes it.
     */
    val ready = MutableLiveData(true)
    /**
     * Becomes true only after the batch add returns normally, so a failed add leaves it unchanged.
     */
    val added = MutableLiveData(false)
    /**
     * When non-empty, loadWords keeps only entries whose language equals this code's value in
     * languageMap.
     */
    val languageCode = MutableLiveData<String?>()

    /** The current product's gtype. */
    private val gtype get() = WelderexAppEnvApi.gtypeId

    /**
     * Lazy, so the dictionary resource is built on the first lookup and gtype is read only once;
     * later changes to gtypeId do not reach it.
     */
    private val dictLocalDict by lazy {
        ResourceBuilder.getDictResource(gtype.toString(), ".dict", false)
    }
    private val archetypeLocalDict by lazy {
        ResourceBuilder.getDictResource(gtype.toString(), ".archetype", false)
    }

    /**
     * Looked up by languageCode in loadWords; a code missing from the map is logged and leaves the
     * list unfiltered.
     */
    private val languageMap = mapOf("" to "", "" to "")

    /** The word's definition, from the authorised nested dictionary when there is one (as CollectionViewModel). */
    fun getDefWithAuth(word: IInsideWord?): String? = welderex.hub.WordDisplayUtil.getDefinitionText(word)

    /** The word's Chinese text, from the authorised nested dictionary when there is one. */
    fun getChnWithAuth(word: IInsideWord?): String? = welderex.hub.WordDisplayUtil.getChineseText(word)

    /** The part of speech (pinyin for Chinese words) shown before the text; "" when [needPinyin] is not true. */
    fun getPosWithAuth(word: IInsideWord?, needPinyin: Boolean?): String = welderex.hub.WordDisplayUtil.getPinyinOrPos(word, needPinyin)

    /**
     * Adds the wordList entries whose uwid is in selectUwids, in wordList order, to folder fid of
     * type dataType in one batch call. For example, uwids [a, b, c] with selection [c, a] add [a,
     * c]. An empty name or an empty list returns before loading is touched.
     */
    fun createCategoryAndAddWords(selectUwids: List<String>) {
        val title = categoryName.value.orEmpty()
        val words = wordList.value.orEmpty()
        if (title.isEmpty()) {
            return
        }
        if (words.isEmpty()) {
            return
        }
        // Set synchronously on the main thread so the UI shows progress at once; the finally block
        // clears it from IO.
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A return here still runs the finally block, so loading is always cleared.
                val fid = fid.value ?: return@launch
                val type = dataType.value ?: return@launch
                val selectedWords = ArrayList<IInsideWord>();
                words.forEach {
                    if (selectUwids.contains(it.uwid)) {
                        selectedWords.add(it)
                    }
                }
                // 收集需要添加到收藏夹的单词
                var targetCollection = selectedWords.mapNotNull { it.uwid }
                // 批量添加到收藏夹
                DBCollectionApi.addCollectionWordsList(type, fid, targetCollection)
                added.postValue(true) // 添加完成
            } catch (e: Exception) {
                WelderexLogApi.exception(tag() , e)
            } finally {
                loading.postValue(false)
            }
        }
    }

    /**
     * The reentry guard also blocks while a QR load holds loading. An empty input clears only
     * parsedWords and leaves earlier results in place.
     */
    fun parseAndValidateInput() {
        if (loading.value == true) return
        val text = inputText.value.orEmpty()
        loading.value = true
        if (text.isEmpty()) {
            parsedWords.value = emptyList()
            loading.value = false
            return
        }
        // Restarts the shared split counter for this parse, because the recursive calls in
        // lookupWords keep incrementing it.
        splitCount = 0
        parsedWords.value = splitWordText(text)
        // Read back immediately, which is safe because the value was set synchronously on this
        // thread.
        val words = parsedWords.value.orEmpty()
        if (words.isEmpty()) {
            wordList.value = emptyList()
            groupedWords.value = emptyMap()
            errorWords.value = emptyList()
            loading.value = false
            return
        }
        // On success, loadWords posts the lists and loading; on an exception, every parsed word is
        // reported as an error and the lists are emptied.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val uwIds = lookupWords(words)
                loadWords(uwIds.toList(), false)
            } catch (e: Exception) {
                WelderexLogApi.exception(tag() + " validateWords 异常: ${e.message}", e)
                errorWords.postValue(words)
                wordList.postValue(emptyList())
                groupedWords.postValue(emptyMap())
            } finally {
                loading.postValue(false)
            }
        }
    }


    /**
     * Shared by every splitWordText call, including nested ones from lookupWords, so it bounds how
     * deep a single parse can keep re-splitting.
     */
    var splitCount = 0

    /**
     * Full-width punctuation is first mapped to ASCII, so "a，b" splits like "a,b". The pieces are
     * trimmed and blank pieces dropped. includeNewline chooses the pattern used for splitting.
     */
    fun splitWordText(wordText: String, includeNewline: Boolean = false): List<String> {
        val replacedStr = wordText
            .replace('，', ',')
            .replace('；', ';')
            .replace('。', '.')
            .replace('！', '!')
            .replace('？', '?')
            .replace('＊', '*')
            .replace('：', ':')
        // Counts every call, whichever pattern it uses.
        splitCount++
        val specialNewline =
            if (splitCount < 22) "[;${"".substring(0, splitCount)}\n]" else ""
        val regex = Regex(if (includeNewline) ("${specialNewline}") else ("${""}"))
        val result = replacedStr
            .split(regex)
            .map { it.trim().replace(" ", " ") }
            .filter { it.isNotEmpty() }
        val returnList = result.toList()
        // 连续分割次数过多且仍只得到一个结果时，重置计数并返回空列表
        if (splitCount >= 22 && returnList.size == 1) {
            splitCount = 0
            return emptyList()
        }
        return returnList
    }

    /**
     * 解析PC类型二维码数据
     * 从JSON数据中提取words字段并查找对应的词条
     *
     * @param dataJson QR码解析后的JSON数据
     * @return Result包装的QrCodeProcessResult，成功时包含词条列表和名称（可为null），失败时包装异常
     *
     * 解析逻辑：
     * 1. 尝试从"words"字段获取包含单词的JSON数组
     * 2. 如果"words"字段不存在或为空，返回空列表
     * 3. 在词库中查找每个单词
     */
    fun parsePcWordsJson(dataJson: JSONObject): Result<QrCodeProcessResult> {
        // Unlike parseScbWordsJson, this resolves the words into uwids through lookupWords. The
        // result therefore carries deduplicated uwids in first-seen order.
        return try {
            val pcTagName = ""
            // 1. 尝试从"words"字段获取包含单词的JSON数组
            val wordsArray = dataJson.optJSONArray("words")
            // optString returns its default rather than throwing when the key is absent; a
            // non-empty value becomes the name carried in the result.
            val errorText = dataJson.optString(pcTagName,"")
            WelderexLogApi.dLog("$errorText")
            // 2. 如果"words"字段不存在或为空，返回空列表
            val wordsList = mutableListOf<String>()

            if (wordsArray != null && wordsArray.length() > 0) {
                // 3. 从JSON数组中提取单词
                for (i in 0 until wordsArray.length()) {
                    // Each element is read in its own try, so an element that getString rejects is
                    // logged with its index and skipped instead of failing the whole parse.
                    try {
                        val word = wordsArray.getString(i)
                        wordsList.add(word)
                    } catch (e: Exception) {
                        WelderexLogApi.exception(tag() + "$i", e)
                    }
                }

                WelderexLogApi.dLog("从PC类型二维码中提取的单词列表: $wordsList")
            } else {
                WelderexLogApi.wLog("PC类型二维码中没有找到words数组或数组为空")
            }

            val mutableUwIds = lookupWords(wordsList)
            val uwIds = mutableUwIds.toList()
            WelderexLogApi.dLog("${uwIds}")
            // 4. 二维码附带的名称，为空时为null
            val errorMessage = if (errorText.isNotEmpty()) errorText else null

            // 5. 返回解析结果，包含词条列表和名称
            Result.success(QrCodeProcessResult(uwIds, errorMessage))
        } catch (e: Exception) {
            WelderexLogApi.exception(tag(), e)
            // Any failure, including one thrown inside lookupWords, is wrapped with the original
            // cause kept.
            Result.failure(JsonParseException("", e))
        }
    }

    /**
     * Publishes the existing folder's name, fid and type first. It then resolves the URL into
     * words, may create a folder named by the QR code, and loads entries by folder type. Every
     * step runs on IO, so loading is posted rather than set.
     */
    fun processQrCodeUrl(fid: Int, type: Int, qrCodeUrl: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            val category = DBCollectionApi.getCollectionByFid(type, fid)
            categoryName.postValue(category?.name)
            this@WordInputViewModel.fid.postValue(fid)
            dataType.postValue(type)
            val url = qrCodeUrl.orEmpty()

            // Every failure branch yields a Result.failure, so a single check after the try
            // decides whether to stop.
            val processResult: Result<QrCodeProcessResult> = if (url.isBlank()) {
                WelderexLogApi.error(tag(), "")
                Result.failure<QrCodeProcessResult>(IllegalArgumentException("二维码URL不能为空"))
            } else try {
                WelderexLogApi.dLog("开始校验二维码URL: $url")
                val qrCodeDataResult = CollectionRequestApi.checkQrCodeUrl(url)
                if (qrCodeDataResult == null) {
                    WelderexLogApi.error(tag(), "")
                    Result.failure<QrCodeProcessResult>(Throwable(""))
                } else {
                    val (scbId, dataJson) = qrCodeDataResult
                    WelderexLogApi.dLog("$scbId, data=$dataJson")
                    if (dataJson == null || dataJson.length() == 0) {
                        WelderexLogApi.error(tag(), "二维码数据为空")
                        Result.failure(IllegalStateException("二维码数据为空"))
                    } else {
                        // One scbId value takes the PC parser and requires folder type 1. Any
                        // other id is mapped to a collection type by name and must equal type.
                        when (scbId) {
                            "" -> {
                                if (type != 1) {
                                    WelderexLogApi.error(tag(), "收藏夹类型不匹配: 当前类型=${type}")
                                    Result.failure(IllegalStateException("${type}"))
                                } else {
                                    parsePcWordsJson(dataJson)
                                }
                            }

                            else -> {
                                val dataType =
                                    DBCollectionApi.getTypeByCollectionName(scbId)
                                if (dataType != type) {
                                    WelderexLogApi.error(
                                        tag(),
                                        "收藏夹类型不匹配: dataType=${dataType}${type}"
                                    )
                                    Result.failure(IllegalStateException("${dataType}${type}"))
                                } else {
                                    parseScbWordsJson(dataJson)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(tag(), e)
                Result.failure<QrCodeProcessResult>(e)
            }

            // On failure the word lists are left untouched, so the UI keeps any earlier results
            // while ready turns false.
            val processException = processResult.exceptionOrNull()
            if (processException != null) {
                WelderexLogApi.error(tag(), "${processException.message}")
                loading.postValue(false)
                ready.postValue(false)
                return@launch
            }

            val processValue = processResult.getOrThrow()
            ready.postValue(true)
            WelderexLogApi.dLog("${processValue.words.size}")
            WelderexLogApi.dLog("${processValue.scbName}")
            val scbName = processValue.scbName
            // A folder is created only when the QR code carries a name and no folder exists for
            // the given fid and type.
            if (scbName != null && category == null) {
                var add = DBCollectionApi.addCollectionFid(type, scbName)
                var newFid = scbName
                // 防重
                while (add == null) {
                    newFid = newFid + "*"
                    add = DBCollectionApi.addCollectionFid(type, newFid)
                }
                // The sync runs before the id lookup. If CategoryIdMap gives null, fid is posted
                // as 0 and the load stops without posting any word lists.
                CollectionRequestApi.syncAllCollectionData(immediate = true)
                val resultFid = CategoryIdMap.lookup(add.fid)
                categoryName.postValue(newFid)
                this@WordInputViewModel.fid.postValue(resultFid ?: 0)
                if (resultFid == null) {
                    loading.postValue(false)
                    return@launch
                }
            }
            // Type 5 looks entries up in ".example" first and falls back to ".dict". Type 1 keeps
            // derivatives, and every other type drops them.
            when (type) {
                5 -> {
                    val filtered = processValue.words.mapNotNull { word ->
                        val dictOrig =
                            getCikuDataByUwid(IInsideWord::class.java, word, ".example")
                                ?: getCikuDataByUwid(IInsideWord::class.java, word, ".dict")
                        // Every derivative is dropped here, but only one without a symbol is
                        // logged; non-derivatives are kept without any pronunciation or language
                        // check.
                        when {
                            dictOrig == null -> null

                            dictOrig.type == "derivative" &&
                                    dictOrig.symbol.isNullOrEmpty() -> {
                                WelderexLogApi.info(tag(), "filtered derivative without pronunciation: " + "${dictOrig.word}, uwid=$word")
                                null
                            }

                            dictOrig.type != "derivative" -> dictOrig
                            else -> null
                        }
                    }
                    val grouped = filtered.groupBy { it.word }
                        .mapValues { it.value.toMutableList() }
                    groupedWords.postValue(grouped)
                    wordList.postValue(filtered)
                    errorWords.postValue(emptyList())
                    loading.postValue(false)
                }

                1 -> {
                    loadWords(processValue.words, false)
                }

                else -> {
                    loadWords(processValue.words, true)
                }
            }
        }
    }

    /**
     * Resolves each uwid in ".dict" and drops missing entries and entries without pron. It
     * optionally drops derivatives, applies the language filter, and collapses derivatives to one
     * per word. It posts all four results, so callers need not clear loading themselves.
     */
    private fun loadWords(uwIds: List<String>, needFilterDerivative: Boolean) {
        var data = uwIds.mapNotNull { uwid ->
            val dictOrig = getCikuDataByUwid(IInsideWord::class.java, uwid, ".dict")
            when {
                dictOrig == null -> null
                dictOrig.pron.isNullOrEmpty() -> {
                    WelderexLogApi.info(tag(), "filtered derivative without pronunciation: " + "${dictOrig.word}, uwid=$uwid")
                    null
                }

                else -> {
                    if (needFilterDerivative) {
                        if (dictOrig.type == "derivative") {
                            null
                        } else {
                            dictOrig
                        }
                    } else {
                        dictOrig
                    }
                }
            }
        }

        val targetLanguage = languageCode.value.orEmpty()
        if (targetLanguage.isNotEmpty()) {
            val languageValue = languageMap[targetLanguage]
            if (languageValue != null) {
                data = data.filter { it.language == languageValue }
            } else {
                WelderexLogApi.error(tag(), "不支持的语言配置: $targetLanguage")
            }
        }

        // Derivatives and the other entries are split so that only derivatives are deduplicated by
        // word; repeated non-derivative words all stay.
        val etymology = data.filter { it.type == "derivative" }
        val common = data.filter { it.type != "derivative" }


        // Keeps the derivative with the longest def for each word, counting a null def as 0. On a
        // tie, maxByOrNull keeps the first one, so lengths 5 and 12 keep the 12 and 7 and 7 keep
        // the earlier entry.
        val selectedEtymology = etymology
            .groupBy { it.word }
            .map { entry ->
                entry.value.maxByOrNull { it.def?.length ?: 0 }
            }.filterNotNull()

        // Non-derivatives come first in input order, then the chosen derivatives in the order
        // their words first appeared; groupBy keeps that order in the map.
        val combined = common + selectedEtymology
        val groupedCombined = combined.groupBy { it.word }
            .mapValues { entry ->
                entry.value.toMutableList()
            }

        groupedWords.postValue(groupedCombined)
        wordList.postValue(combined)
        errorWords.postValue(emptyList())
        loading.postValue(false)
    }


    /**
     * For each word it tries a normalized dictionary lookup. If that finds nothing and the pattern
     * matches, it re-splits the word and recurses. If still nothing is found and the word has CJK
     * text, it tokenizes the word and recurses on the tokens. Results merge into a LinkedHashSet,
     * so duplicates are dropped and first-seen order is kept.
     */
    fun lookupWords(words: List<String>): LinkedHashSet<String> {
        val mutableUwIds = linkedSetOf<String>()
        words.forEach { word ->
            var matched: List<String>? = null
            val originalWord = word.trim().replace(" ", " ")
            // Chooses the normalization branch: CJK text is not lowercased, while other text is
            // lowercased with Locale.ROOT.
            val isChinese = containsCjk(originalWord)
            val normalizedWordValue = when {
                originalWord == null -> null
                isChinese -> originalWord
                    .replace(Regex(""), "")
                    .replace(Regex(""), "")
                    .trim()

                else -> originalWord
                    .trim()
                    .replace(" ", " ")
                    ?.replace(Regex(""), "")
                    ?.replace(Regex(""), "")
                    ?.replace(Regex(""), "")
                    ?.lowercase(Locale.ROOT)
                    ?.replace(Regex(""), "")
            }

            var resolved = parserCikuSameKeyUwidsByKey(normalizedWordValue, localDict = dictLocalDict)
            var resolvedSet = resolved?.toMutableSet() ?: mutableSetOf()

            //尝试为不在词库里的单词进行分割
            if (resolvedSet.isEmpty() && word.contains(Regex(""))) {
                // Splitting with includeNewline advances the shared counter, so nested splits
                // within one parse end once splitWordText starts returning empty.
                val extraWords = splitWordText(word, true)
                if (extraWords.isNotEmpty()) {
                    resolvedSet.addAll(lookupWords(extraWords))
                }
            }

            // Checks the original word, not the normalized one, so CJK detection is unaffected by
            // normalization.
            if (resolvedSet.isEmpty() && containsCjk(word)) {
                val callback = AppCollectionHolder.callback
                // Tokenizing happens only while AppCollectionHolder.callback is non-null;
                // otherwise unresolved CJK words add nothing.
                if (callback != null) {
                    // The Chinese text is split by the on-device search's tokenizer.
                    val results = AppOmniSearch.getInstance(AppBaseApplication.instance)
                        .hdFstSmartTokenize(
                            word.trim()
                                .replace(TextNormalizer.spaceRegex, " ")
                                .replace(TextNormalizer.stripRegex, "")
                        )
                    matched = results
                }
                if (matched != null && matched.isNotEmpty()) {
                    // Tokens are looked up recursively, so a token that is still unresolved and
                    // CJK can be tokenized again.
                    resolvedSet.addAll(lookupWords(matched))
                }
            }
            mutableUwIds.addAll(resolvedSet)
        }

        // Only logs; the caller receives an empty set and shows an empty list rather than an
        // error.
        if (mutableUwIds.isEmpty() && words.isNotEmpty()) {
            WelderexLogApi.error(tag(), "词库中未找到单词: ${words.joinToString(", ")}")

        }
        return mutableUwIds
    }

    /**
     * Carries the underlying parse or lookup exception as its cause.
     */
    class JsonParseException(message: String, cause: Throwable) :
        Exception(message, cause)

    companion object {
        fun tag(): String = "WordInputViewModel"

        /**
         * Returns true if any character lies in the CJK Unified Ideographs, Extension A,
         * Hiragana/Katakana or Hangul Syllables blocks. "abc猫" gives true, and an empty string
         * gives false.
         */
        fun containsCjk(text: String): Boolean {
            return text.any {
                it in '\u4E00'..'\u9FFF' ||
                        it in '\u3400'..'\u4DBF' ||
                        it in '\u3040'..'\u30FF' ||
                        it in '\u30A0'..'\u30FF' ||
                        it in '\uAC00'..'\uD7AF'
            }
        }

        /**
         * 解析SCB类型二维码数据
         * 从JSON数据中提取words字段
         *
         * @param dataJson QR码解析后的JSON数据
         * @return Result包装的QrCodeProcessResult，成功时包含单词列表和名称（可为null），失败时包装异常
         *
         * 解析逻辑：
         * 1. 尝试从"words"字段获取包含单词的JSON数组
         * 2. 如果"words"字段不存在或为空，返回空列表
         */
        fun parseScbWordsJson(dataJson: JSONObject): Result<QrCodeProcessResult> {
            // Unlike parsePcWordsJson, the array strings are returned as they are, with no lookup
            // or deduplication. processQrCodeUrl passes them straight on as uwids.
            return try {
                // 1. 尝试从"words"字段获取包含单词的JSON数组
                val wordsArray = dataJson.optJSONArray("words")

                val scbError = ""
                // optString with a default never throws for a missing key; a non-empty value
                // becomes the result's name.
                val errorText = dataJson.optString(scbError,"")
                WelderexLogApi.dLog("$errorText")
                // 2. 如果"words"字段不存在或为空，返回空列表
                val wordsList = mutableListOf<String>()

                if (wordsArray != null && wordsArray.length() > 0) {
                    // 3. 从JSON数组中提取单词
                    for (i in 0 until wordsArray.length()) {
                        try {
                            val word = wordsArray.getString(i)
                            wordsList.add(word)
                        } catch (e: Exception) {
                            WelderexLogApi.exception(tag() + "$i", e)
                        }
                    }
                    WelderexLogApi.dLog("从SCB类型二维码中提取的单词列表: $wordsList")
                } else {
                    WelderexLogApi.wLog("SCB类型二维码中没有找到words数组或数组为空")
                }

                // 4. 二维码附带的名称，为空时为null
                val errorMessage = if (errorText.isNotEmpty()) errorText else null

                // 5. 返回解析结果，包含单词列表和名称
                Result.success(QrCodeProcessResult(wordsList, errorMessage))
            } catch (e: Exception) {
                WelderexLogApi.exception(tag(), e)
                Result.failure<QrCodeProcessResult>(JsonParseException("", e))
            }
        }
    }

}
