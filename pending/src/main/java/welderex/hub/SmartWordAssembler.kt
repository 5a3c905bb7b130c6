/*
 * Builds the recommendation entries for a translated sentence from its word segmentation. For each
 * split, the normalized word and any archetype key give dictionary ids. The definitions of each
 * id's DictWord are copied book by book in the view model's book order, and those whose pos equals
 * the split's pos are kept, with definitions whose allchn matches the sentence preferred. When no
 * definition has that pos, one entry per id is built from the word's own chn and def instead. One
 * entry per split goes into the view model's smartRecommendList, and also into gradedRecommendList
 * when the user's tag selects a bit set in its renqun.
 */
package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.home.ui.MainActivity
import cn.telleto.android.digitize.module.home.vm.AiTranslationViewModel
import cn.telleto.android.digitize.pojo.DictWord
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.lib.ocr.bean.TranslateWordDefInfo
import com.welderex.log.api.WelderexLogApi
import unnamed.GsonProvider

/**
 * --翻译结果词条组装。
 */
internal class SmartWordAssembler(
    @JvmField val activity: MainActivity?,
    @JvmField val viewModel: AiTranslationViewModel) : WordAssembler {

    /**
     * 按分词结果组装推荐词条
     *
     * @return 推荐词条列表，以及其中符合当前用户人群的词条列表
     */
    override fun assembleRecommendations(
        nlpSentence: String,
        allSplitData: List<AppTranslationInfo.SplitInfo>
    ): Pair<ArrayList<TranslateWordDefInfo>, ArrayList<TranslateWordDefInfo>> {
        var localRecommendWord: TranslateWordDefInfo? = null
        // Reused for every split and cleared at the top of the loop; only the chosen entry object,
        // not the list, is handed to the view model lists.
        val defList = ArrayList<TranslateWordDefInfo>()
        // Both lists are cleared so each call starts from nothing; the pair returned at the end
        // holds these same list objects.
        viewModel.smartRecommendList.clear()
        viewModel.gradedRecommendList.clear()
        for (split in allSplitData) {
            defList.clear()
            // The normalized word is the key for both dictionary lookups, and it is what the logs
            // print when no archetype key exists.
            val encodeStr = WordKeyUtils.normalize(split.word, false)
            // A missing result becomes an empty mutable list so the archetype ids can be appended
            // to it below.
            val medians = DictQuery.queryUwids(encodeStr, viewModel.dictLocalDict) ?: ArrayList()
            // ═══ 关联 key 查询，合并其词条 ═══
            val archetypeKey = viewModel.archetypeLocalDict?.findByKey(encodeStr)
            val resolvedKey: String
            // A non-empty archetype key appends its ids after the word's own ids; resolvedKey is
            // only used in log text.
            if (!archetypeKey.isNullOrEmpty()) {
                val allQuarkIds = DictQuery.queryUwids(archetypeKey, viewModel.dictLocalDict)
                if (!allQuarkIds.isNullOrEmpty()) {
                    medians.addAll(allQuarkIds)
                }
                resolvedKey = archetypeKey
            } else {
                resolvedKey = encodeStr
            }
            // With no ids at all, defList stays empty and this split adds nothing to either list.
            if (!medians.isEmpty()) {
                // ═══ 词性优先匹配 ═══
                // --innerLoop
                for (dictWordId in medians) {
                    val word = DictQuery.queryEntity(
                        DictWord::class.java, GsonProvider.getGson(), dictWordId, viewModel.dictLocalDict) as DictWord?
                    LogHelper.logWithSuffix(
                        StringBuilder("词性匹配 key=").append(resolvedKey).append(" Pos=").append(split.pos)
                            .append(" word pos="), word?.pos, WelderexLogApi, BaseViewModel.TAG)
                    val dictionary = word?.dictionary
                    // Words that failed to load or have no per-book definitions are skipped, which
                    // keeps the later word!! and dictionary!! uses non-null.
                    if (dictionary.isNullOrEmpty()) {
                        continue
                    }
                    // When the sort array is null no book is examined, so defList stays empty for
                    // this word and the fallback below can run.
                    val bookSortArray = viewModel.getBookSortArray()
                    if (bookSortArray != null) {
                        // --bookLoop
                        for (sortIndex in 0 until bookSortArray.length()) {
                            val bookType = bookSortArray.optString(sortIndex)
                            // Books are visited in sort-array order, so matches land in defList
                            // grouped by book in that order; book types the word lacks are
                            // skipped.
                            if (!word!!.dictionary!!.containsKey(bookType)) {
                                continue
                            }
                            val defList2 = word.dictionary!![bookType]
                            // --defLoop
                            val copiedList = defList2?.map { def ->
                                val copy = TranslateWordDefInfo()
                                copy.pinyin = def.pinyin
                                copy.allchn = if (def.allchn != null) kotlin.collections.d.x0(def.allchn!!) else null
                                copy.alldef = if (def.alldef != null) kotlin.collections.d.x0(def.alldef!!) else null
                                copy.def = def.def
                                copy.pos = def.pos
                                copy.uwid = def.uwid
                                copy.gu = def.gu
                                copy.dtypeId = def.dtypeId
                                copy.word = def.word
                                copy.parentWord = def.parentWord
                                copy.parentUwid = def.parentUwid
                                copy.posIndex = def.posIndex
                                copy.defIndex = def.defIndex
                                copy.renqun = def.renqun
                                copy.smartListIndex = def.smartListIndex
                                copy.isPhrases = def.isPhrases
                                copy
                            }
                            if (copiedList.isNullOrEmpty()) {
                                continue
                            }

                            // --matchLoop
                            for ((posIndex, defVO) in copiedList.withIndex()) {
                                if (defVO.pos == split.pos && !defVO.allchn.isNullOrEmpty()) {
                                    val allchnMatchDefList = ArrayList<TranslateWordDefInfo>()
                                    try {
                                        // --allLoop
                                        for ((defIndex, allchn) in defVO.allchn!!.withIndex()) {
                                            if (AiTranslationViewModel.isParaphraseMatching2(nlpSentence, allchn)) {
                                                defVO.posIndex = posIndex
                                                defVO.defIndex = defIndex
                                                defVO.dtypeId = bookType
                                                defVO.word = word.word
                                                defVO.uwid = word.uwid
                                                defVO.renqun = word.renqun
                                                defVO.parentWord = word.parentWord
                                                defVO.parentUwid = word.parentUwid
                                                defVO.isPhrases = split.isPhrases
                                                localRecommendWord = defVO
                                                allchnMatchDefList.add(defVO)
                                            }
                                        }
                                    } catch (e: Exception) {
                                        WelderexLogApi.exception(BaseViewModel.TAG, e)
                                    }
                                    // A definition with the right pos but no sentence match is
                                    // still kept, with defIndex -1, which ranks it below matched
                                    // definitions when one is chosen for the split.
                                    if (allchnMatchDefList.isEmpty()) {
                                        defVO.posIndex = posIndex
                                        defVO.defIndex = -1
                                        defVO.dtypeId = bookType
                                        defVO.word = word.word
                                        defVO.uwid = word.uwid
                                        defVO.renqun = word.renqun
                                        defVO.parentWord = word.parentWord
                                        defVO.parentUwid = word.parentUwid
                                        defVO.isPhrases = split.isPhrases
                                        localRecommendWord = defVO
                                        defList.add(defVO)
                                    } else {
                                        defList.addAll(allchnMatchDefList)
                                    }
                                }
                            }
                        }
                    }
                }
                WelderexLogApi.dLog(BaseViewModel.TAG + "->assembleSmartRecommendWords() key=" + resolvedKey + " match target pos=" + split.pos + " size=" + defList.size)
                // ═══ fallback — 该keyword整个词典都没这个词性 ═══
                if (defList.isEmpty()) {
                    // --fallbackLoop
                    for (dictWordId in medians) {
                        WelderexLogApi.error(BaseViewModel.TAG, "assembleSmartRecommendWords() 词性未匹配到 key=" + resolvedKey + " pos=" + split.pos + " uwid=" + dictWordId + " 展示第一个")
                        val word = DictQuery.queryEntity(
                            DictWord::class.java, GsonProvider.getGson(), dictWordId, viewModel.dictLocalDict) as DictWord?
                        if (word == null) {
                            WelderexLogApi.eLog(BaseViewModel.TAG + "->assembleSmartRecommendWords() uwid=" + dictWordId + " data exception!")
                        } else {
                            val newWord = TranslateWordDefInfo()
                            val str = word.chn ?: ""
                            newWord.allchn = mutableListOf(str)
                            val def = word.def ?: ""
                            newWord.alldef = mutableListOf(def)
                            val defdtype = word.defdtype
                            // The word's defdtype is serialized as the book id; without one the
                            // fixed "8027" is used.
                            newWord.dtypeId = if (defdtype != null) JsonUtils.toText(defdtype) else "8027"
                            newWord.pos = word.pos
                            newWord.uwid = word.uwid
                            newWord.renqun = word.renqun
                            newWord.posIndex = -1
                            newWord.defIndex = -1
                            newWord.word = word.word
                            newWord.parentWord = word.parentWord
                            newWord.parentUwid = word.parentUwid
                            newWord.isPhrases = split.isPhrases
                            localRecommendWord = newWord
                            defList.add(newWord)
                        }
                    }
                    // The book order is rebuilt as plain strings so that IndexOrderComparator can
                    // sort the fallback entries by it.
                    val sortList = ArrayList<String>()
                    val bookSortArray2 = viewModel.getBookSortArray()
                    if (bookSortArray2 != null) {
                        for (sortIndex in 0 until bookSortArray2.length()) {
                            sortList.add(bookSortArray2.optString(sortIndex))
                        }
                    }
                    if (defList.size > 1) {
                        defList.sortWith(IndexOrderComparator(0, sortList))
                    }
                }
            }
            if (!defList.isEmpty()) {
                // 优先推荐第一个释义匹配到的词条
                val chosen = defList.firstOrNull { v -> v.defIndex >= 0 } ?: defList[0]
                chosen.splitInfo = split
                val smartList = viewModel.smartRecommendList
                // Entries are deduplicated by uwid, posIndex and defIndex, so a word repeated in
                // the sentence is recommended only once, for its first split.
                val isNotExit = smartList.firstOrNull { defVO -> defVO.uwid == chosen.uwid && defVO.posIndex == chosen.posIndex && defVO.defIndex == chosen.defIndex } == null
                if (isNotExit) {
                    smartList.add(chosen)
                    val renqun = chosen.renqun
                    try {
                        UserTagProvider.getInstance()
                        // The user tag is parsed again for every chosen entry. Each continue
                        // below, including the one in the catch, moves on to the next split and
                        // leaves the entry in smartRecommendList only.
                        val fromJson = Gson().fromJson(WelderexAppEnvApi.getUserTagData(), AppUserLabelInfo::class.java)
                        if (renqun == null || fromJson == null) {
                            continue
                        }
                        // The user's index comes from schoolStage in schoolLevelNames, else from
                        // role in stageNames, else from grade in stageNames; the first found is
                        // used.
                        var idx = ReviewSettings.schoolLevelNames.indexOf(fromJson.schoolStage)
                        if (idx < 0) {
                            idx = ReviewSettings.stageNames.indexOf(fromJson.role)
                        }
                        if (idx < 0) {
                            idx = ReviewSettings.stageNames.indexOf(fromJson.grade)
                        }
                        if (idx < 0) {
                            continue
                        }
                        // renqun 按位标记适用人群
                        if ((renqun shr idx and 1) != 1) {
                            continue
                        }
                    } catch (e: Exception) {
                        WelderexLogApi.exception(BaseViewModel.TAG, e)
                        continue
                    }
                    val gradList = viewModel.gradedRecommendList
                    // The entry was just appended to smartRecommendList, so size - 1 is its
                    // position there; the third recommendation gets 2.
                    chosen.smartListIndex = viewModel.smartRecommendList.size - 1
                    gradList.add(chosen)
                }
            }
        }
        // These are the view model's own lists, so later changes through either the pair or the
        // view model show in both.
        val smartRecommendList = viewModel.smartRecommendList
        val gradedRecommendList = viewModel.gradedRecommendList
        return Pair(smartRecommendList, gradedRecommendList)
    }

    /** 按用户标签信息取对应的名称 */
    override fun getUserLabel(): String? {
        // This parse sits outside the try, so an exception thrown while parsing reaches the
        // caller.
        val fromJson = GsonProvider.getGson().fromJson(WelderexAppEnvApi.getUserTagData(), AppUserLabelInfo::class.java)
        var userStage: String?
        try {
            // 1. schoolStage
            userStage = if (fromJson != null && fromJson.schoolStage != null) ReviewSettings.examNameToWordbook[fromJson.schoolStage] else null
            // 2. role
            if (userStage == null) {
                userStage = if (fromJson != null && fromJson.role != null) ReviewSettings.examNameToWordbook[fromJson.role] else null
            }
            // schoolStage is used when it maps to a wordbook, else role is tried; grade comes
            // last, and its lookup is returned as it is, even when null.
            if (userStage != null) {
                return userStage
            }
            // 3. grade
            if (fromJson != null && fromJson.grade != null) {
                return ReviewSettings.examNameToWordbook[fromJson.grade]
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(BaseViewModel.TAG, e)
        }
        return null
    }

    /**
     * 保存数据（动态Key）
     */
    override fun saveValue(domain: String, key: String, value: String?) {
        // The domain is passed through unchanged, so each domain keeps its own key space in
        // PrefsStore.
        PrefsStore.put(domain, key, value)
    }
}
