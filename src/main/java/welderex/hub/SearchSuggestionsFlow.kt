/*
 * Builds search suggestions for one query across a list of word types and emits them together as
 * one SearchState. invoke waits for the view model's fst load, then runs a branch for each word
 * type, chosen by the type's ordinal. Each branch collects uwid strings from lexicon lookups, fst
 * searches, key dictionaries and vector lookups into its own wordSet. takeNew keeps a uwid already
 * placed in an earlier group of the same type from appearing again, so the order of the lookups
 * decides which group a uwid lands in. The two bitmap checks split phrase results into spoken,
 * verb and common groups.
 */
package welderex.hub

import cn.telleto.android.digitize.module.compose.AppWordModel
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.vector.AppOmniSearch
import java.lang.Character.UnicodeBlock
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each instance is bound to one query, and a normal run of invoke emits exactly one SearchState.
 */
class SearchSuggestionsFlow(
    private val viewModel: SearchSuggestViewModel,
    private val query: String
) {

    /**
     * 为每个 WordType 生成建议词并记录到 suggMap（没有建议词的类型对应空列表），
     * 再按 wtList 的顺序筛选出有建议词的类型作为 suggList
     */
    suspend operator fun invoke(flowCollector: FlowCollector<SearchState>) {
        val vm = viewModel
        // The view model's suggCache is emptied at the start of every run, before the suspending
        // wait below.
        vm.suggCache.clear()
        // 等待 fst 加载完毕
        vm.fstLoaded.await()

        // The word-type list depends only on the product string, and it fixes both the loop order
        // and the order of suggList.
        val wtList = if (vm.product == "aifancha") vm.aifanchaWordTypes else vm.defaultWordTypes
        // 是否有中文字符
        val hasCn = query.isNotBlank() && query.any { ch ->
            when (Character.UnicodeBlock.of(ch)) {
                UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,
                UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,
                UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,
                UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B,
                UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_C -> true
                else -> false
            }
        }
        // wordType 生成到 HaidiSuggItem 的映射
        val suggMap = mutableMapOf<WordType, ArrayList<HaidiSuggItem>>()
        for (wordType in wtList) {
            // Start time for this word type; every log line in the iteration reports the
            // milliseconds elapsed since it.
            val opTs = System.currentTimeMillis()
            val word = query.lowercase()
            // 含中文时不去除变音符号
            val text = (if (hasCn) word else word.removeDiacritics())
            val detail = ArrayList<HaidiSuggItem>()
            // Only an empty query short-circuits, so a query of spaces still runs every lookup.
            // Each type still gets an empty list, which keeps a key for it in suggMap.
            if (word.isEmpty()) {
                // 未输入
                suggMap[wordType] = detail
                continue
            }
            val wordSet = mutableSetOf<String>()
            val search: AppOmniSearch = vm.omniSearch
            // Dispatches on the enum ordinal, so reordering the WordType constants changes which
            // branch runs. Ordinals without a branch get an empty list.
            when (wordType.ordinal) {
                0 -> { // 词目、相关词、形近词目、向量检索
                    val uwidList = vm.lookupWords(text, false)
                    // 已作为原型词/派生词加入的 uwid
                    var lemmaSet: MutableSet<String>? = null
                    // For non-Chinese queries a derived uwid is replaced by its parent (LEMMA)
                    // followed by itself (DERIVED), and both are recorded in lemmaSet. If the
                    // dictionary gives no parent, the derived uwid is dropped entirely. Other
                    // uwids only enter wordSet here.
                    for (uwid in uwidList) {
                        if (!hasCn && UwidChecker.isDerived(uwid)) {
                            val dictModel = searchByUwid(vm.dictOrNull(), uwid)
                            val parentUwid = dictModel?.parentUwid
                            if (!parentUwid.isNullOrEmpty()) {
                                wordSet.add(parentUwid)
                                detail.add(HaidiSuggItem(parentUwid, WordType.WORD_TYPE_SUGG_LEMMA, count = uwidList.size))
                                wordSet.add(uwid)
                                detail.add(HaidiSuggItem(uwid, WordType.WORD_TYPE_SUGG_DERIVED, count = uwidList.size))
                                lemmaSet = (lemmaSet ?: LinkedHashSet()).apply {
                                    add(parentUwid)
                                    add(uwid)
                                }
                            }
                            continue
                        }
                        wordSet.add(uwid)
                    }
                    // A second lookup with a fixed suffix on the diacritic-free word. Its results
                    // join the same set, so ids that overlap with the first lookup collapse into
                    // one.
                    val uwidCommonArr = vm.lookupWords(word.removeDiacritics() + "_8221", false)
                    wordSet.addAll(uwidCommonArr)
                    // wordSet keeps insertion order, so WORD items follow the lookup order, and
                    // uwids already emitted as lemma or derived are skipped. count is the raw size
                    // of both lookups, so it can exceed the number of WORD items.
                    for (uwid in wordSet) {
                        if (lemmaSet?.contains(uwid) == true) continue
                        detail.add(HaidiSuggItem(uwid, WordType.WORD_TYPE_SUGG_WORD, count = uwidList.size + uwidCommonArr.size))
                    }
                    WelderexLogApi.error(SearchSuggestViewModel.TAG, "[sugg] suggTabPagerDataSearch() query=$query 词目 count=${wordSet.size} ts=${System.currentTimeMillis() - opTs}")
                    if (!hasCn) { // 非中文查询时补充原型词与变体词
                        // From here on every group passes through takeNew, giving the priority
                        // word, lemma, variant, phrase, exact fst, fuzzy, vector. A uwid found by
                        // several sources appears only in the earliest group, and count is that
                        // group's size after filtering.
                        val lemmaFlt = takeNew(wordSet, vm.lookupDerived(word))
                        for (uwid in lemmaFlt) {
                            detail.add(HaidiSuggItem(uwid, WordType.WORD_TYPE_SUGG_LEMMA, count = lemmaFlt.size))
                        }
                        val variants = ArrayList<String>()
                        val variantIds = search.hdGetWordVariants(word)
                        if (variantIds.isNotEmpty()) {
                            for (id in variantIds) {
                                // Each variant id maps to tab-separated text, and every piece
                                // becomes a candidate. A missing dictionary or entry contributes
                                // nothing.
                                vm.dictOrNull()?.searchByKeyText(id)?.let { variants.addAll(it.split("\t")) }
                            }
                        }
                        val variantFlt = takeNew(wordSet, variants)
                        for (uwid in variantFlt) {
                            detail.add(HaidiSuggItem(uwid, WordType.WORD_TYPE_SUGG_VARIANT, count = variantFlt.size))
                        }
                    }
                    WelderexLogApi.error(SearchSuggestViewModel.TAG, "[sugg] suggTabPagerDataSearch() query=$query fstLoaded=${vm.fstLoaded.isCompleted} 相关词 count=${detail.size} ts=${System.currentTimeMillis() - opTs}")
                    // Phrase matches are added to this type only when the lowercased query
                    // contains a space, limited to 20 fst hits.
                    val enablePhrase = word.contains(" ")
                    if (enablePhrase) {
                        val fstSearchLst = search.hdFstSearchPhrase(word, 20)
                        val phraseSet = ArrayList<String>()
                        for (fst in fstSearchLst) {
                            val phrase = fst.word ?: continue
                            if (phrase.isEmpty()) continue
                            val uwidArr = vm.lookupWords(phrase.removeDiacritics(), true)
                            phraseSet.addAll(uwidArr)
                        }
                        val phraseFlt = takeNew(wordSet, phraseSet)
                        for (uwid in phraseFlt) {
                            detail.add(HaidiSuggItem(uwid, WordType.WORD_TYPE_SUGG_FUZZY, count = phraseFlt.size))
                        }
                    }
                    // 形近词
                    val fuzzySet = ArrayList<String>()
                    for (fst in search.hdFstSearch(word, 30)) {
                        val fstWord = fst.word ?: continue
                        if (fstWord.isEmpty()) continue
                        val idArr = vm.lookupWords(fstWord.removeDiacritics(), false)
                        // Compares the raw fst word, before diacritic removal, with the query.
                        // Exact matches are filtered inside the loop, while fuzzy ids are filtered
                        // only after it, so an id reached both ways becomes a WORD item.
                        if (fst.word == word) { // 与查询词相同
                            val curWordFlt = takeNew(wordSet, idArr)
                            for (uwid in curWordFlt) {
                                detail.add(HaidiSuggItem(uwid, WordType.WORD_TYPE_SUGG_WORD, count = curWordFlt.size))
                            }
                            continue
                        }
                        fuzzySet.addAll(idArr)
                    }
                    val fuzzyFlt = takeNew(wordSet, fuzzySet)
                    for (uwid in fuzzyFlt) {
                        detail.add(HaidiSuggItem(uwid, WordType.WORD_TYPE_SUGG_FUZZY, count = fuzzyFlt.size))
                    }
                    WelderexLogApi.error(SearchSuggestViewModel.TAG, "[sugg] suggTabPagerDataSearch() query=$query 形近词目 count=${detail.size} ts=${System.currentTimeMillis() - opTs}")
                    // 向量检索
                    val vectorIds = vm.lookupUwidItems(word, hasCn, wordType)
                        .filter { it.uwid > 0 }
                        .map { it.uwid.toString() }
                    val wordsList = takeNew(wordSet, vectorIds)
                    for (uwid in wordsList) {
                        detail.add(HaidiSuggItem(uwid, WordType.WORD_TYPE_SUGG_VECTOR, count = wordsList.size))
                    }
                    WelderexLogApi.error(SearchSuggestViewModel.TAG, "[sugg] suggTabPagerDataSearch() query=$query 向量检索 count=${detail.size} ts=${System.currentTimeMillis() - opTs}")
                }
                6 -> { // 短语
                    // Takes up to 100 fst phrase hits plus vector items. wordSet is new for each
                    // word type, so nothing here is deduplicated against the first branch.
                    val fstSearchLst = search.hdFstSearchPhrase(word, 100)
                    for (fst in fstSearchLst) {
                        val phrase = fst.word ?: continue
                        if (phrase.isEmpty()) continue
                        val uwidArr = vm.lookupWords(phrase.removeDiacritics(), true)
                        wordSet.addAll(uwidArr)
                    }
                    val uwidSet = vm.lookupUwidItems(word, hasCn, wordType)
                    wordSet.addAll(uwidSet.map { it.uwid.toString() })
                    val mCommon = LinkedHashSet<String>() // 普通
                    val mSpoken = LinkedHashSet<String>() // 口语表达
                    val mVerbs = LinkedHashSet<String>() // 动词短语
                    // The spoken bitmap is checked first, so a uwid set in both bitmaps counts as
                    // spoken. A uwid set in neither, including one the checks reject, counts as
                    // common.
                    for (uwid in wordSet) {
                        when {
                            checkUwidForLexUnitSpoken(uwid) -> {
                                mSpoken.add(uwid)
                            }
                            checkUwidForVerbPhrases(uwid) -> {
                                mVerbs.add(uwid)
                            }
                            else -> {
                                mCommon.add(uwid)
                            }
                        }
                    }
                    // Groups are appended in the order common, verbs, spoken, whatever order the
                    // uwids were found in.
                    mCommon.map { uwid -> // 普通短语
                        HaidiSuggItem(uwid, WordType.WORD_TYPE_SUGG_PHRASE_COMMON, count = mCommon.size)
                    }.let(detail::addAll)
                    mVerbs.map { uwid -> // 动词短语
                        HaidiSuggItem(uwid, WordType.WORD_TYPE_SUGG_PHRASE_VERBS, count = mVerbs.size)
                    }.let(detail::addAll)
                    mSpoken.map { uwid -> // 口语表达
                        HaidiSuggItem(uwid, WordType.WORD_TYPE_SUGG_PHRASE_SPOKEN, count = mSpoken.size)
                    }.let(detail::addAll)
                    WelderexLogApi.debug(SearchSuggestViewModel.TAG, "[search] searchByKey(phrase) common=${mCommon.size} common=${mCommon.size} verb=${mVerbs.size} spoken=${mSpoken.size} all=${detail.size}")
                }
                10 -> {
                    // Looks up a key made of a fixed prefix and the lowercased query. A null
                    // keyDict value is passed straight to parseWordList, and these items carry no
                    // explicit count.
                    val bxWords = WordListHelper.parseWordList(vm.keyDict.value?.searchByKeyBytes("bx_$word"))
                    WelderexLogApi.debug(SearchSuggestViewModel.TAG, "[search] searchByKey(bx) text=$word result=${bxWords.joinToString()}")
                    wordSet.addAll(bxWords)
                    wordSet.map { uwid ->
                        HaidiSuggItem(uwid, wordType)
                    }.let(detail::addAll)
                }
                11 -> {
                    // Same as the branch above, with a different key prefix.
                    val dpWords = WordListHelper.parseWordList(vm.keyDict.value?.searchByKeyBytes("dp_$word"))
                    WelderexLogApi.debug(SearchSuggestViewModel.TAG, "[search] searchByKey(dp) text=$word result=${dpWords.joinToString()}")
                    wordSet.addAll(dpWords)
                    wordSet.map { uwid ->
                        HaidiSuggItem(uwid, wordType)
                    }.let(detail::addAll)
                }
                12 -> { // 句子
                    val sentences = ArrayList<Pair<Int, String>>()
                    // Resolves up to 200 sentence ids in the sentence dictionary and drops ids
                    // that have no non-empty text.
                    for (id in search.hdFstSearchSentence(word, 200)) {
                        val uwid = id.toString()
                        val dictModel = searchByUwid(vm.sentenceDict.value, uwid)
                        val sentence = dictModel?.word
                        if (!sentence.isNullOrEmpty()) {
                            sentences.add(Pair(id, sentence))
                        }
                    }
                    // Sorting happens before the ids enter wordSet, so the comparator's order
                    // becomes the item order. Vector ids are appended afterwards, and only if not
                    // already present.
                    sentences.sortWith(SentenceComparator(word))
                    wordSet.addAll(sentences.map { it.first.toString() })
                    val uwidSet = vm.lookupUwidItems(word, hasCn, wordType)
                    wordSet.addAll(uwidSet.map { it.uwid.toString() })
                    wordSet.map { uwid ->
                        HaidiSuggItem(uwid, wordType)
                    }.let(detail::addAll)
                }
                else -> {}
            }
            WelderexLogApi.dLog("[search] wordType=$wordType text=$word ts=${System.currentTimeMillis() - opTs}")
            suggMap[wordType] = detail
        }
        // filtered wordTypeList
        val suggList = mutableListOf<WordType>().also { list ->
            wtList.forEach { t ->
                if (!suggMap[t].isNullOrEmpty()) {
                    list.add(t)
                }
            }
        }
        flowCollector.emit(SearchState(suggList, suggMap))
    }

    /**
     * Returns null when the dictionary is null, the uwid has no JSON, or the JSON fails to parse
     * or parses to null. A parse exception is logged, and so is every null result.
     */
    private fun searchByUwid(dict: LexiconDict?, uwid: String): AppWordModel? {
        val json = dict?.searchByUwidText(uwid)
        val dictModel = if (!json.isNullOrEmpty()) {
            runCatching {
                WelderexAppJsonApi.moshi.adapter(AppWordModel::class.java).nullSafe().fromJson(json)
            }.onFailure {
                WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$json type=${AppWordModel::class.java}")
            }.getOrNull()
        } else {
            null
        }
        if (dictModel == null) {
            WelderexLogApi.dLog("[dict] searchByUwid() uwid=$uwid data is null.")
        }
        return dictModel
    }

    /** The items of [items] not yet in [seen], in order; they are added to [seen]. */
    private fun <T> takeNew(seen: MutableSet<T>, items: Collection<T>): List<T> = items.filter { seen.add(it) }

    // 口语表达位图中 uwid 对应的位是否置 1
    private fun checkUwidForLexUnitSpoken(uwid: String): Boolean {
        // Reads the bitmap most significant bit first, counting from a fixed base uwid. For offset
        // 11, index is 1 and shift is 3, so byte 1 is shifted left three places and the 0x80 mask
        // picks its fourth-highest bit. A missing asset gives false, and so does a non-numeric
        // uwid or an index outside the array, through the caught exception.
        val bytes = BinAssets.instance.read("bin/8221_lexunitspoken.bin") ?: return false
        return try {
            val offset = uwid.toLong() - 587726849
            val index = offset / 8
            val shift = (offset % 8).toInt()
            ((bytes[index.toInt()].toInt() shl shift) and 0x80) shr 7 == 1
        } catch (e: Exception) {
            WelderexLogApi.exception(UwidChecker.TAG, e, "checkUwidForLexUnitSpoken() uwid=$uwid")
            false
        }
    }

    // 动词短语位图中 uwid 对应的位是否置 1
    private fun checkUwidForVerbPhrases(uwid: String): Boolean {
        // Applies the same bit test as the spoken check, against the verb-phrase bitmap and with
        // the same base.
        val bytes = BinAssets.instance.read("bin/8221_phrase.bin") ?: return false
        return try {
            val offset = uwid.toLong() - 587726849
            val index = offset / 8
            val shift = (offset % 8).toInt()
            ((bytes[index.toInt()].toInt() shl shift) and 0x80) shr 7 == 1
        } catch (e: Exception) {
            WelderexLogApi.exception(UwidChecker.TAG, e, "checkUwidForVerbPhrases() uwid=$uwid")
            false
        }
    }
}
