/*
 * Builds the suggestion list for one search text as an extension on HdxSearchViewModel, picking a
 * pipeline by the requested AppWordListType and returning that type with the ordered
 * AppListWordModel entries. Every branch shares a linked set of uwid strings that records what has
 * already been emitted. Later stages such as associated words, fuzzy matches and vector hits are
 * deduplicated against it, and display order follows the order in which the stages run. Lookups go
 * through the dictionary search helpers, HdxSearchManager, the native HdxSearchBridge and the
 * local dictionary DAO, and each stage logs its running count and elapsed time.
 */
package cn.telleto.android.digitize.module.base

import cn.telleto.android.digitize.repo.database.api.DictWordDatabaseApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.vector.hdx.HdxSearchBridge
import com.welderex.vector.hdx.SearchMode
import com.welderex.vector.pojo.AppSearchWordItem
import welderex.hub.AppListWordModel
import welderex.hub.HdxSearchManager
import welderex.hub.LevelPromptState
import welderex.hub.MemberPermissions
import welderex.hub.ResourceBytesStore
import welderex.hub.TextNormalizer
import welderex.hub.WordMatchUtil
import welderex.hub.decodeIntsToStrList

/**
 * 联想词检索
 */
suspend fun HdxSearchViewModel.searchResultSuggestions(wordType: AppWordListType, text: String, isChinese: Boolean): Pair<AppWordListType, MutableList<AppListWordModel>> {
    // Start time for the elapsed-time figures in the debug logs.
    val timeMillis = System.currentTimeMillis()
    // All searches use this lowercased text; only npText applies the extra normalization.
    val s = text.lowercase()

    // 归一化检索文本
    val npText = if (isChinese) {
        // Chinese input is trimmed, its whitespace matches are collapsed to single spaces, and
        // whatever TextNormalizer.HAN_OR_DIGIT matches is stripped; npText feeds only the first
        // dictCommonSearch2 call in the word branch.
        s.trim().replace(TextNormalizer.WHITESPACE, " ").replace(TextNormalizer.HAN_OR_DIGIT, "")
    } else {
        TextNormalizer.normalizeForSearch(s)
    }

    val dataList = mutableListOf<AppListWordModel>()
    // Empty text skips all searches and returns an empty list; the check is on the untrimmed
    // lowercased text, so whitespace-only input still runs the searches.
    if (s.isNotEmpty()) {
        // Insertion-ordered set that keeps first-seen order and drops uwids repeated across the
        // stages that add to it.
        val uwids = linkedSetOf<String>()

        when(wordType) {
            AppWordListType.WORD_TYPE_SUGG_SENTENCE -> {
                // Sentence suggestions list manager sentence hits first, then vector hits; the set
                // removes uwids returned by both.
                uwids.addAll(HdxSearchManager.searchSentence(vectorSearchManager, s))

                // Vector hits are turned into strings so they compare equal to the sentence-hit
                // uwids.
                val vectorSearchData = dictVectorSearch2(s, isChinese, wordType)
                uwids.addAll(vectorSearchData.map { it.uwid.toString() })

                uwids.forEach { dataList.add(AppListWordModel(it, wordType)) }
            }
            AppWordListType.WORD_TYPE_SUGG_WORD,
            AppWordListType.WORD_TYPE_SUGG_DICT_FILTER -> {
                // 派生词uwid处理：派生词 uwid -> 原词 uwid
                var derivedParents: HashMap<String, String>? = null
                // For English, derivative uwids are withheld from the main list and mapped to
                // their parent uwid; a derivative whose parentUwid field is empty or cannot be
                // read is dropped entirely because of the continue below.
                for (uwid in dictCommonSearch2(npText)) {
                    if (!isChinese && WordMatchUtil.isDerivativeUwid(uwid)) {
                        val dao = localDict()
                        val parentUwid = if (dao != null) {
                            val uwidInt = uwid.toInt()
                            // Only positive uwids on an opened DAO are queried; otherwise the
                            // parent is null.
                            if (dao.isOpened && uwidInt > 0) dao.searchByUwidField(dao.dbHandle, uwidInt, "parentUwid") else null
                        } else {
                            null
                        }
                        if (!parentUwid.isNullOrEmpty()) {
                            // The map is created lazily, only when the first parent is found.
                            val map = derivedParents ?: HashMap<String, String>().also { derivedParents = it }
                            map[uwid] = parentUwid
                        }
                        continue
                    }
                    uwids.add(uwid)
                }

                var derivedWords: LinkedHashSet<String>? = null
                var associatedUwids: LinkedHashSet<String>? = null
                val parents = derivedParents
                if (parents != null && parents.isNotEmpty()) {
                    // Parents become associated words, and derived uwids get their own category;
                    // the sets absorb repeats, so two derivatives of the same parent add that
                    // parent once.
                    for ((uwid, parentUwid) in parents) {
                        (associatedUwids ?: LinkedHashSet<String>().also { associatedUwids = it }).add(parentUwid)
                        (derivedWords ?: LinkedHashSet<String>().also { derivedWords = it }).add(uwid)
                    }
                }

                // A second dictionary pass runs with the "_8221" suffix appended to the normalized
                // text; its hits can include derivative uwids, which the filter below keeps out of
                // the word category.
                uwids.addAll(dictCommonSearch2(TextNormalizer.normalizeForSearch(s) + "_8221"))

                // Every entry here is labelled SUGG_WORD, including for the DICT_FILTER request
                // type.
                uwids.forEach {
                    if (derivedWords?.contains(it) != true) dataList.add(AppListWordModel(it, AppWordListType.WORD_TYPE_SUGG_WORD))
                }
                // Derived uwids are appended after the plain words and also added to uwids, so
                // later stages treat them as already shown.
                derivedWords?.forEach {
                    uwids.add(it)
                    dataList.add(AppListWordModel(it, AppWordListType.WORD_TYPE_SUGG_DERIVED))
                }

                // 词典词根检索
                if (!isChinese) {
                    // Associated words are collected only for English: parents of derivatives,
                    // then up to 6 lemma matches, then cached lemma variants, each expanded to
                    // dictionary uwids by splitting the tab-separated findSameKeys result.
                    val associated = associatedUwids ?: LinkedHashSet<String>()
                    val variantList2 = mutableListOf<String>()
                    val lemmaList = HdxSearchManager.searchLemma(vectorSearchManager, s, 6)
                    if (lemmaList.isNotEmpty()) {
                        lemmaList.forEach { lemma ->
                            localDict()?.findSameKeys(lemma)?.split("\t")?.run {
                                variantList2.addAll(this)
                            }
                        }
                    }
                    WelderexLogApi.debug(HdxSearchViewModel.logTag, "[sugg]-[base] dictLemmaSearch() word=$s uwid=$variantList2")
                    associated.addAll(variantList2)

                    // 词形变体检索（带缓存）
                    val variantList = mutableListOf<String>()
                    val manager = vectorSearchManager
                    // The key embeds the index name, the query and the result limit of 20, so
                    // different queries or limits never share an entry.
                    val cacheKey = "lemma_variants:hd_lemma_base_en:$s:20:"
                    val cache = manager.resultCache
                    var cached = cache[cacheKey]
                    if (cached == null) {
                        // 同一检索键共用一把锁，避免重复查询
                        val lock = manager.cacheLocks[cacheKey] ?: Any().let { manager.cacheLocks.putIfAbsent(cacheKey, it) ?: it }
                        // Double-checked locking reads the cache again under the per-key lock, so
                        // a caller that waited behind another caller's query reuses its result
                        // instead of querying again.
                        synchronized(lock) {
                            cached = cache[cacheKey]
                            if (cached != null) {
                                // remove(key, lock) only drops the entry while it still maps to
                                // this lock object, leaving any newer lock for the same key in
                                // place.
                                manager.cacheLocks.remove(cacheKey, lock)
                            } else {
                                val variants = try {
                                    // Fixed 20-slot buffer that the native call fills; count says
                                    // how many leading slots are valid, and null slots among them
                                    // are dropped.
                                    val results = arrayOfNulls<String>(20)
                                    val count = HdxSearchBridge.searchLemmaVariants("hd_lemma_base_en", s, "", results)
                                    val found = (0 until count).mapNotNull { results[it] }
                                    WelderexLogApi.nLog("[HdxSearchManager] searchLemmaVariants: query=$s, results=$count")
                                    cache[cacheKey] = found
                                    found
                                } finally {
                                    // The lock entry is removed whether the query succeeds or
                                    // throws, so cacheLocks does not keep one entry per query; on
                                    // a throw nothing is cached and the exception propagates.
                                    manager.cacheLocks.remove(cacheKey, lock)
                                }
                                cached = variants
                            }
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    val variantLemmas = cached as List<String>
                    if (variantLemmas.isNotEmpty()) {
                        variantLemmas.forEach { lemma ->
                            localDict()?.findSameKeys(lemma)?.split("\t")?.run {
                                variantList.addAll(this)
                            }
                        }
                    }
                    WelderexLogApi.debug(HdxSearchViewModel.logTag, "[sugg]-[base] dictVariantSearch() word=$s uwid=$variantList")
                    associated.addAll(variantList)

                    // Associated uwids are deduplicated against uwids, and any whose dictionary
                    // word contains a typographic or ASCII apostrophe is dropped; uwids whose word
                    // cannot be read are kept.
                    val associatedWords = TextNormalizer.distinct(uwids, associated.toList()).filter { uwid ->
                        val dao = localDict()
                        val word = if (dao != null) {
                            val uwidInt = uwid.toInt()
                            if (dao.isOpened && uwidInt > 0) dao.searchByUwidField(dao.dbHandle, uwidInt, "word") else null
                        } else {
                            null
                        }
                        // 排除含撇号的词
                        !(word != null && word.contains("\u2019") || word != null && word.contains("'"))
                    }
                    if (associatedWords.isNotEmpty()) {
                        associatedWords.forEach {
                            dataList.add(AppListWordModel(it, AppWordListType.WORD_TYPE_SUGG_ASSOCIATED))
                        }
                    }
                }

                WelderexLogApi.debug(HdxSearchViewModel.logTag, "[sugg] $wordType text=$s fstLoaded=${initDeferred.isCompleted} 相关词 count=${dataList.size} ts=${System.currentTimeMillis() - timeMillis}")

                // 输入空格时，只查短语（含空格的）
                val isPhrase = s.contains(" ")
                // 模糊检索，共检索 10 条
                var fuzzyWords: List<String> = HdxSearchManager.searchWord(vectorSearchManager, s, SearchMode.FUZZY, 10)
                // 词形补充：metaphone 检索，最多 3 条
                val metaphoneResults = arrayOfNulls<String>(3)
                val metaphoneScores = FloatArray(3)
                // Metaphone search over the English metaphone and word-dictionary indexes,
                // returning at most 3 results; the scores array is filled but not read here.
                val metaphoneCount = HdxSearchBridge.searchMetaphone("hd_metaphone_base_en", "hd_word_dict_en", s, 3, metaphoneResults, metaphoneScores)
                val metaphoneWords = (0 until metaphoneCount).mapNotNull { metaphoneResults[it] }
                WelderexLogApi.nLog("[HdxSearchManager] searchMetaphone: query=$s, results=$metaphoneCount")
                // The combined list holds up to 23 words in this order: 10 fuzzy, 3 metaphone, 10
                // prefix. Repeats are possible and are absorbed later by the uwid dedupe.
                fuzzyWords += metaphoneWords
                // 前缀检索，共检索 10 条
                fuzzyWords += HdxSearchManager.searchWord(vectorSearchManager, s, SearchMode.PREFIX, 10)
                
                // 采用列表存储结果，保留检索的原始顺序
                val dictWordList = ArrayList<String>()

                // 遍历检索结果（模糊/词形/前缀）
                fuzzyWords.forEach { word ->
                    if (word.isNotEmpty()) {
                        // 输入含空格时，只保留含空格的短语
                        if (isPhrase && !word.contains(" ")) {
                            // With a space in the input, single-token words are skipped; for
                            // example "take of" keeps "take off" but drops "take".
                            return@forEach
                        }
                        // 查询词典
                        val wordUwidList = dictCommonSearch2(TextNormalizer.normalizeForSearch(word))
                        // 与输入相同的词放入词目分类，其余作为形近词
                        if (word == s) {
                            // 去重：已出现过的不再重复展示
                            TextNormalizer.distinct(uwids, wordUwidList).forEach {
                                // An exact match of the input goes into the word category, ahead
                                // of every fuzzy result.
                                dataList.add(AppListWordModel(it, AppWordListType.WORD_TYPE_SUGG_WORD))
                            }
                        } else {
                            // 按检索顺序直接添加
                            dictWordList.addAll(wordUwidList)
                        }
                    }
                }
                
                // 短语检索
                val phraseWords = HdxSearchManager.searchPhrase(vectorSearchManager, s).map { it.toInt().toString() }
                // Phrase hits pass through toInt() so they end up in the same integer-string form
                // as the other uwids.
                dictWordList.addAll(phraseWords)

                // 去重后作为形近词目展示
                TextNormalizer.distinct(uwids, dictWordList).forEach {
                    dataList.add(AppListWordModel(it, AppWordListType.WORD_TYPE_SUGG_FUZZY))
                }
                WelderexLogApi.debug(HdxSearchViewModel.logTag, "[sugg] $wordType text=$s 形近词目 count=${dataList.size} ts=${System.currentTimeMillis() - timeMillis}")

                // 中文或英文向量查询，去重
                if (!isChinese) {
                    // Vector search is seeded from the first two word-category entries; for
                    // example, word uwids [a, b, c] seed from a and b.
                    val firstMin2 = dataList.filter { it.wordType == AppWordListType.WORD_TYPE_SUGG_WORD }.map { it.uwid }.take(2)
                    // Seeding needs at least two characters and one word entry; otherwise the raw
                    // input itself is vector-searched as English.
                    if (s.length >= 2 && firstMin2.isNotEmpty()) {
                        // 取前两个词目的释义做向量查询，按 uwid 分批（每批 500 条）查询词条
                        val dao = localDict()
                        val wordModels: Map<String, AppWordModel?> = if (firstMin2.isEmpty()) {
                            emptyMap()
                        } else {
                            val size = firstMin2.size
                            val result = LinkedHashMap<String, AppWordModel?>()
                            var start = 0
                            while (start < size) {
                                // Batches hold at most 500 uwids per queryJsonByUwids call; with
                                // firstMin2 holding at most 2 uwids, start=0 and end=min(500,2)=2,
                                // so a single query runs.
                                val end = minOf(start + 500, size)
                                val batch = firstMin2.subList(start, end)
                                val jsonMap = dao?.queryJsonByUwids(batch)
                                for (uwid in batch) {
                                    val json = jsonMap?.get(uwid)
                                    val wordModel = if (!json.isNullOrEmpty()) {
                                        // A JSON parse failure is logged and yields null, so one
                                        // bad record does not abort the batch.
                                        runCatching {
                                            WelderexAppJsonApi.moshi.adapter(AppWordModel::class.java).nullSafe().fromJson(json)
                                        }.onFailure {
                                            WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$json type=${AppWordModel::class.java}")
                                        }.getOrNull()
                                    } else {
                                        null
                                    }
                                    if (wordModel == null) {
                                        WelderexLogApi.dLog("[dict] searchByUwidBatch() uwid=$uwid data is null.")
                                    }
                                    // Null models are still recorded under their uwid;
                                    // filterNotNull below drops them.
                                    result[uwid] = wordModel
                                }
                                start = end
                            }
                            result
                        }
                        val base = mutableListOf<AppSearchWordItem>()
                        // Each model's Chinese gloss is vector-searched as Chinese and its
                        // definition as English. Text with mixed scripts is skipped, and a
                        // mixed-script chn also moves past that model's def via continue.
                        for (jsonModel in wordModels.values.filterNotNull()) {
                            if (!jsonModel.chn.isNullOrEmpty()) {
                                if (TextNormalizer.hasMixedScripts(jsonModel.chn!!)) continue
                                val dataList2 = dictVectorSearch2(jsonModel.chn!!, true, wordType)
                                base.addAll(dataList2)
                            }
                            if (!jsonModel.def.isNullOrEmpty()) {
                                if (TextNormalizer.hasMixedScripts(jsonModel.def!!)) continue
                                val dataList2 = dictVectorSearch2(jsonModel.def!!, false, wordType)
                                base.addAll(dataList2)
                            }
                        }
                        // Non-positive uwids from the vector results are discarded before dedupe.
                        TextNormalizer.distinct(uwids, base.filter { it.uwid > 0 }.map { it.uwid.toString() }).forEach {
                            dataList.add(AppListWordModel(it, AppWordListType.WORD_TYPE_SUGG_VECTOR))
                        }
                    } else {
                        TextNormalizer.distinct(uwids, dictVectorSearch2(s, false, wordType).filter { it.uwid > 0 }.map { it.uwid.toString() }).forEach {
                            dataList.add(AppListWordModel(it, AppWordListType.WORD_TYPE_SUGG_VECTOR))
                        }
                    }
                } else {
                    // 按中文文本查询
                    TextNormalizer.distinct(uwids, dictVectorSearch2(s, true, wordType).filter { it.uwid > 0 }.map { it.uwid.toString() }).forEach {
                        dataList.add(AppListWordModel(it, AppWordListType.WORD_TYPE_SUGG_VECTOR))
                    }
                }
                // Dictionary-filter requests keep only entries that checkUwidWithDtype2 accepts
                // for the current filterDtypeFlow value; the iterator removes them in place during
                // the walk.
                if (wordType == AppWordListType.WORD_TYPE_SUGG_DICT_FILTER) {
                    val iterator = dataList.iterator()
                    while (iterator.hasNext()) {
                        val next = iterator.next()
                        if (!WordMatchUtil.checkUwidWithDtype2(null, next.uwid, filterDtypeFlow.value)) iterator.remove()
                    }
                }
                WelderexLogApi.debug(HdxSearchViewModel.logTag, "[sugg] $wordType text=$s 向量检索 count=${dataList.size} ts=${System.currentTimeMillis() - timeMillis}")
            }
            AppWordListType.WORD_TYPE_SUGG_PHRASE -> {
                if (!isChinese) {
                    // English phrase suggestions start with manager phrase hits; vector hits
                    // follow for all inputs.
                    val hdxSearchData = HdxSearchManager.searchPhrase(vectorSearchManager, s)
                    val fuzzyUids = hdxSearchData.map { it.toInt().toString() }
                    uwids.addAll(fuzzyUids)
                }
                dictVectorSearch2(s, false, wordType).map { it.uwid.toString() }.let {
                    uwids.addAll(it)
                }

                val lexUnitSet = LinkedHashSet<String>()
                val lexUnitSpokenSet = LinkedHashSet<String>()
                val lexUnitSpokenVerbPhrasesSet = LinkedHashSet<String>()
                // The bitmap resource prefix is the level prompt's primary filter dtype when a
                // level prompt is active and provides one, otherwise the app's gtypeId.
                val dtype = if (LevelPromptState.current != null) MemberPermissions.getLevelPrompt()?.primaryFilterDtype ?: WelderexAppEnvApi.gtypeId.toString() else WelderexAppEnvApi.gtypeId.toString()
                // Every uwid is first added as a phrase-associated entry. It may then join at most
                // one of the spoken, verb or common sets, checked in that order, and those sets
                // are appended after all associated entries in the order common, verbs, spoken.
                uwids.forEach {
                    dataList.add(AppListWordModel(it, AppWordListType.WORD_TYPE_SUGG_PHRASE_ASSOCIATED))
                    // 位图中每个 uwid 占一位，按 uwid 偏移查是否为口语短语
                    val spokenBits = ResourceBytesStore.instance().getBytes(dtype + "_lexunitspoken")
                    if (spokenBits != null) {
                        try {
                            // The bit index is taken relative to the fixed base 587726849: byte
                            // offset/8, bit offset%8 counted from the most significant bit. For
                            // offset 10 that is byte 1, and shifting left by 2 moves bit 0x20 onto
                            // 0x80.
                            val offset = it.toLong() - 587726849
                            if ((spokenBits[(offset / 8).toInt()].toInt() shl (offset % 8).toInt() and 0x80) shr 7 == 1) {
                                lexUnitSpokenSet.add(it)
                                return@forEach
                            }
                        } catch (e: Exception) {
                            // A negative or out-of-range offset throws on the array access; the
                            // error is logged and the uwid falls through to the verb check.
                            WelderexLogApi.exception(DictWordDatabaseApi.TAG.value, e, "checkUwidForLexUnitSpoken() uwid=$it")
                        }
                    }
                    // 如果是短语动词，则放入短语动词对应的分类
                    if (WordMatchUtil.checkUwidForVerbPhrases2(it)) {
                        lexUnitSpokenVerbPhrasesSet.add(it)
                        return@forEach
                    }
                    // 同样按位图查是否为常用短语
                    val lexUnitBits = ResourceBytesStore.instance().getBytes(dtype + "_lexunit")
                    if (lexUnitBits != null) {
                        try {
                            val offset = it.toLong() - 587726849
                            if ((lexUnitBits[(offset / 8).toInt()].toInt() shl (offset % 8).toInt() and 0x80) shr 7 != 1) {
                                return@forEach
                            }
                        } catch (e: Exception) {
                            WelderexLogApi.exception(DictWordDatabaseApi.TAG.value, e, "checkUwidForLexUnit() uwid=$it")
                            // Here a failed lookup skips the uwid, so it stays only in the
                            // associated list.
                            return@forEach
                        }
                        // Reached only when the common bitmap exists and its bit is set; with no
                        // bitmap the uwid gets no extra category.
                        lexUnitSet.add(it)
                    }
                }

                lexUnitSet.forEach {
                    dataList.add(AppListWordModel(it,  AppWordListType.WORD_TYPE_SUGG_PHRASE_COMMON))
                }

                lexUnitSpokenVerbPhrasesSet.forEach {
                    dataList.add(AppListWordModel(it,  AppWordListType.WORD_TYPE_SUGG_PHRASE_VERBS))
                }

                lexUnitSpokenSet.forEach {
                    dataList.add(AppListWordModel(it,  AppWordListType.WORD_TYPE_SUGG_PHRASE_SPOKEN))
                }
            }
            AppWordListType.WORD_TYPE_SUGG_BX -> {
                // The key is the normalized text prefixed with "bx_"; a missing dictionary or key
                // leaves s1 null, and decodeIntsToStrList is called on it directly as an extension
                // on the nullable value.
                val s1 = suggBxLocalDict.value?.findBytesByKey("bx_${TextNormalizer.normalizeForSearch(s)}")
                uwids.addAll(s1.decodeIntsToStrList())
                uwids.forEach {
                    dataList.add(AppListWordModel(it, wordType))
                }
            }
            AppWordListType.WORD_TYPE_SUGG_CKJL -> {
                // Same lookup as the branch above, using the "dp_" prefix.
                val s1 = suggBxLocalDict.value?.findBytesByKey("dp_${TextNormalizer.normalizeForSearch(s)}")
                uwids.addAll(s1.decodeIntsToStrList())
                uwids.forEach {
                    dataList.add(AppListWordModel(it, wordType))
                }
            }
            AppWordListType.WORD_TYPE_SUGG_ZH_EN -> {
                // Results appear only when no ad is required (non-Chinese input and zhEnAdRequired
                // false) or the purchased dtypes include "17207"; otherwise the list stays empty.
                val needAd = isChinese || zhEnAdRequired
                if (!needAd || suggPurchasedDtypes2?.contains("17207") == true) {
                    dictVectorSearch2(s, false, wordType).map { it.uwid.toString() }.let {
                        uwids.addAll(it)
                    }
                    uwids.forEach {
                        dataList.add(AppListWordModel(it, AppWordListType.WORD_TYPE_SUGG_ZH_EN_VECTOR))
                    }
                }
            }
            else -> {}
        }

        WelderexLogApi.dLog("[sugg] wordType=$wordType text=$s count=${dataList.size} ts=${System.currentTimeMillis() - timeMillis}")
    } else {
        WelderexLogApi.debug(HdxSearchViewModel.logTag, "[sugg] $wordType text=$s count=0")
    }

    // The request type is returned alongside the list so the caller can match results to the query
    // that produced them.
    return Pair(wordType, dataList)
}
