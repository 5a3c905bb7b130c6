/*
 * Builds and serves the daily sentence and daily word. Each load either reuses a stored batch of
 * uwids with per-uwid study times or rebuilds one from the configured sources, then posts one
 * entry per call through LiveData. loadDailySentences and loadDailyWords follow the same path:
 * rebuild only when the stored batch is empty or a force flag is set, continue from the count
 * already studied, and advance a cursor that wraps to the start with a hint. refresh sets both
 * force flags before calling the two loaders, and each loader clears its flag after posting. The
 * remaining methods turn dictionary split results into definition lists filtered by the user
 * label, read a word's dictionary type, and fetch home modules.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 每日一句、每日一词
 */
class DailyContentViewModel : BaseViewModel() {

    companion object {
        /**
         * Resolved once, on first access, to the simple name of this class and used as the log
         * tag.
         */
        val tag by lazy(DailyContentTagNameProvider)
    }

    /**
     * Parsed once per instance from the stored user tag JSON and possibly null;
     * buildWordDefinitions reads it, so label changes after first use are not seen here.
     */
    private val userLabel by lazy(UserLabelProvider)

    /**
     * 是否强制重新生成每日一词、每日一句
     */
    var forceWordReload = false
    /** The brief-interpretation mode the daily word was last shown with (-1: not shown yet). */
    var pendingCount = -1
    /**
     * Set by refresh; loadDailySentences then rebuilds even a stored batch, passes the flag to
     * resetDailyStudyWords, and clears it after a sentence is posted.
     */
    var forceSentenceReload = false

    /**
     * 每日一词对应的时间&Uwid
     */
    private var dailyStudyWords: LinkedHashMap<String, Long>? = null
    /**
     * Ordered uwids of the word batch that wordIndex walks through; it keeps the previous list
     * when a load yields an empty map.
     */
    private var dailyStudyWordUwids: List<String>? = null

    /**
     * 每日一句对应的时间&Uwid
     */
    private var dailySentenceTimes: LinkedHashMap<String, Long>? = null
    /**
     * Ordered uwids of the sentence batch that sentenceIndex walks through.
     */
    private var dailySentenceUwids: List<String>? = null

    private var wordGroups: HashMap<Int, ArrayList<String>>? = null
    private var dailyState = 0
    /**
     * Next sentence position: -1 before the first load, back to 0 after passing the end, and
     * changed only inside the synchronized block of loadDailySentences.
     */
    private var sentenceIndex = -1
    /**
     * Next word position, with the same -1 start and wrap-around as sentenceIndex.
     */
    private var wordIndex = -1

    /**
     * Dictionary file for the current gtype, resolved on first use and reused by later
     * buildWordDefinitions calls.
     */
    private val dictFileName by lazy {
        // 离线辞典
        DictResourceCache.instance.getDict(gtype.toString(), ".dict")
    }

    private val archetypeDict by lazy(ArchetypeDictProvider)

    private var dailyWordSourceSet: Set<Int> by PreferenceProperty("036_1", setOf(2))//每日一词来源设置
    private var dailyWordLengthSet: Set<Int> by PreferenceProperty("037_1", setOf(0))//每日一词词长设置
    private var dailyWordSortType: Int by PreferenceProperty("038_1", 0)//每日一词排序方式设置
    private var dailyEnglishWordSortType: Int by PreferenceProperty("038", 0)//每日一词（英语）排序方式设置
    /**
     * In loadDailySentences, 0 shuffles the sources, 2 reverses them, and any other value keeps
     * source order.
     */
    private var dailySentenceSortType: Int by PreferenceProperty("041_1", 0)//每日一句排序方式设置
    /**
     * Each value selects a sentence source: 13 reads the collection, 11, 111, 112 and 113 add ten
     * numbered lists each, and any other value adds the scene list.
     */
    var dailySentenceType: Set<Int> by PreferenceProperty("041", setOf(12)) //每日一句类型
    private var dailyEnglishWordSourceSet: Set<Int> by PreferenceProperty("036_2", setOf(5))//每日一词（英语）来源设置

    // LiveData 列表
    val dailyWordSetLiveData = MutableLiveData<Set<String>>()//每日一词设置
    /**
     * Both word and sentence LiveData carry (uwid, hint) pairs; the hint is empty unless the
     * cursor has just wrapped to the start.
     */
    val dailyWordLiveData = MutableLiveData<TypedPair<String, String>?>(null)//每日一词
    val dailySentenceLiveData = MutableLiveData<TypedPair<String, String>>()//每日一句
    val homeModuleLiveData = MutableLiveData<List<HomeModuleInfo.HomeModuleIntroInfo>>()//首页模块介绍
    val recentWordsLiveData = MutableLiveData<List<String>>(ArrayList())

    /** 将拆分结果转换为释义列表，返回全部释义与符合用户标签的智能释义 */
    fun buildWordDefinitions(list: ArrayList<AppTranslationInfo.SplitInfo>):  TypedPair<ArrayList<DictWord.DictWordDefInfo>, ArrayList<DictWord.DictWordDefInfo>> {
        // Holds every found definition in input order; smartListIndex refers to positions in this
        // list.
        val wordFirstDef = ArrayList<DictWord.DictWordDefInfo>()
        val wordFirstSmartDef = ArrayList<DictWord.DictWordDefInfo>()
        for (info in list) {
            // A null lookup result leaves that entry out of both lists.
            val thisWord = DictDataParser.Parsers.parseValue(DictWord::class.java, GsonHolder.gson, info.uwid, dictFileName) as DictWord?
            val firstDef = if (thisWord != null) {
                DictWord.DictWordDefInfo().also { newWord ->
                    newWord.allchn = arrayListOf(thisWord.chn ?: "")
                    newWord.alldef = arrayListOf(thisWord.def ?: "")
                    // Takes the entry's default dictionary type as text when present, otherwise
                    // the fixed id 8027.
                    newWord.dtypeId = if (thisWord.defdtype != null) {
                        GsonHelper.asText(thisWord.defdtype!!)
                    } else "8027"
                    newWord.pos = thisWord.pos
                    newWord.uwid = thisWord.uwid
                    newWord.renqun = thisWord.renqun
                    newWord.posIndex = -1
                    newWord.defIndex = -1
                    newWord.word = thisWord.word
                    newWord.parentWord = thisWord.parentWord
                    newWord.parentUwid = thisWord.parentUwid
                    // Counts as a phrase only when the split result marks it and the word contains
                    // a space; a null word is not a phrase.
                    newWord.isPhrases = info.isPhrases && (newWord.word?.contains(" ")
                            ?: false)
                }
            } else null
            firstDef?.let { defInfo ->
                wordFirstDef.add(defInfo)
                defInfo.renqun?.let {
                    try {
                        // Without a user label, the definition stays only in the full list.
                        val userTagData = userLabel ?: return@let
                        // 依次按学段、角色、年级查找用户所在的人群位
                        var i = UserLabelLevels.schoolStages.indexOf(userTagData.schoolStage)
                        if (i < 0) i = UserLabelLevels.levels.indexOf(userTagData.role)
                        if (i < 0) i = UserLabelLevels.levels.indexOf(userTagData.grade)
                        if (i < 0) return@let
                        // renqun 的第 i 位为 1 时，该释义属于智能列表
                        if ((it shr i) and 1 == 1) {
                            defInfo.smartListIndex = wordFirstDef.size - 1 // 智能 TAB 列表 index
                            wordFirstSmartDef.add(defInfo)
                        }
                    } catch (e: Exception) {
                        // A failure is only logged, and the definition remains in the full list.
                        WelderexLogApi.exception(BaseViewModel.TAG, e)
                    }
                }
            }
        }
        // The first list holds all found definitions, the second the subset whose renqun bit
        // matches the user.
        return TypedPair(wordFirstDef, wordFirstSmartDef)
    }

    /** Rebuilds today's sentence and word batches and posts their first entries again. */
    /**
     * Reads the word [uwid] off the main thread and hands its default dictionary type (null when
     * it has none) to [onDtype] on the main thread.
     */
    fun loadWordDetail(onDtype: (String?) -> Unit, uwid: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val defDtype = getDictWordByUwid(uwid)?.defdtype
            val dtype = when {
                // A missing or JSON-null value gives null, a primitive gives its string, and an
                // object or array gives its JSON text.
                defDtype == null || defDtype.isJsonNull -> null
                defDtype.isJsonPrimitive -> defDtype.asString
                else -> defDtype.toString()
            }
            withContext(Dispatchers.Main) { onDtype(dtype) }
        }
    }

    /**
     * Reads the home structure off the main thread and posts its modules, in the user's column
     * order, to homeModuleLiveData (the home model only reads the stored structure here).
     */
    fun fetchHomeModule() {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this runs on an IO thread, where setValue would throw.
            homeModuleLiveData.postValue(HomeModelViewModel().getStudyColumnJsonInfoV5())
        }
    }

    /** Posts the uwids of the collected sentences (collection type 5) to recentWordsLiveData. */
    fun loadCollectedWords() = CollectionWordLoader(this).load()

    /** Reads the collected sentences, the source of sentence type 13, alongside the sentence load. */
    fun prepareDailySentence() = loadCollectedWords()

    /** The refresh icon's action: shows the next sentence of today's batch. */
    fun onActionClick() = loadDailySentences()

    /**
     * Sets both force flags first so each loader rebuilds instead of reusing its stored batch; the
     * two loads then run as independent coroutines.
     */
    fun refresh() {
        forceSentenceReload = true
        forceWordReload = true
        loadDailySentences()
        loadDailyWords()
    }

    /**
     * Each call, including onActionClick, posts the sentence at sentenceIndex and moves the cursor
     * one step, rebuilding the type 102 batch first when it is empty or forced.
     */
    fun loadDailySentences() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs the collection load as a separate coroutine without waiting for it; the type 13
            // branch below reads collection uwids directly from DBCollectionApi.
            viewModelScope.launch(Dispatchers.IO) { prepareDailySentence() }
            dailySentenceTimes = queryDailyStudyModifyTimes("102")
            if (forceSentenceReload || (dailySentenceTimes == null || dailySentenceTimes!!.isEmpty())) {
//            查询每日一句的来源库
                val listSources = ArrayList<String>()
                for (value in dailySentenceType) {
                    if (value == 13) {
                        // 收藏中只取以下 uwid 区间内的句子
                        for (uwid in DBCollectionApi.getAllCollectionWordUwids(5)) {
                            uwid.toIntOrNull()?.let {
                                if (it in 1193860001..1193946716) listSources.add(uwid)
                                if (it in 1193949001..1193949007) listSources.add(uwid)
                                if (it in 1193986001..1193986314) listSources.add(uwid)
                                if (it in 1193996001..1193997659) listSources.add(uwid)
                            }
                        }
                    } else {
                        var account: String?
                        when (value) {
                            // Formats the resource string with each number from 1 to 10 and adds
                            // the .sugg uwids of all ten keys; a key with no list adds nothing.
                            11 -> for (ln in 1..10) {
                                account = BaseApplication.application
                                    .getString(
                                        R.string.daily_source_prefix_s,
                                        BaseApplication.application
                                            .getString(R.string.sentence_source_type_oxford, ln)
                                    )
                                getUwidListByKey(account, ".sugg")?.let { listSources.addAll(it) }
                            }
                            111 -> for (ln in 1..10) {
                                account = BaseApplication.application
                                    .getString(
                                        R.string.daily_source_prefix_s,
                                        BaseApplication.application
                                            .getString(R.string.sentence_source_type_junior, ln)
                                    )
                                getUwidListByKey(account, ".sugg")?.let { listSources.addAll(it) }
                            }
                            112 -> for (ln in 1..10) {
                                account = BaseApplication.application
                                    .getString(
                                        R.string.daily_source_prefix_s,
                                        BaseApplication.application
                                            .getString(R.string.sentence_source_type_middle, ln)
                                    )
                                getUwidListByKey(account, ".sugg")?.let { listSources.addAll(it) }
                            }
                            113 -> for (ln in 1..10) {
                                account = BaseApplication.application
                                    .getString(
                                        R.string.daily_source_prefix_s,
                                        BaseApplication.application
                                            .getString(R.string.sentence_source_type_high, ln)
                                    )
                                getUwidListByKey(account, ".sugg")?.let { listSources.addAll(it) }
                            }
                            else -> {
                                account = BaseApplication.application
                                    .getString(
                                        R.string.daily_source_prefix_s,
                                        BaseApplication.application
                                            .getString(R.string.sentence_source_type_scene)
                                    )
                                getUwidListByKey(account, ".sugg")?.let { listSources.addAll(it) }
                            }
                        }
                    }
                }
//                排序方式
                when (dailySentenceSortType) {
                    0 -> listSources.shuffle()
                    2 -> listSources.reverse()
                    else -> {}
                }
                WelderexLogApi.error(tag, "每日一句，source words: ${listSources.size}")
//        抽取前5个句子
                if (listSources.isNotEmpty()) {
                    // Counts sentences already studied today, so the batch tops today up to five
                    // instead of adding five more.
                    val todayCount = "102".toInt().countStudyWordsModifiedToday()
                    // 从上次学习的位置继续取，越界则从头开始
                    var startIndex = "102".toInt().countDailyStudyWords() - todayCount
                    if (startIndex >= listSources.size) startIndex = 0
                    // Example: 12 recorded, 2 today and 20 sources give start 10 and end 13, so
                    // three new sentences are taken and today's total stays at five.
                    val endIndex = 5 - todayCount + startIndex
                    // Near the end of the sources, the batch is cut short rather than wrapping
                    // around.
                    val sourceWords =
                        if (endIndex > listSources.size) listSources.subList(startIndex, listSources.size)
                        else listSources.subList(startIndex, endIndex)
                    dailySentenceTimes =
                        resetDailyStudyWords(sourceWords, forceSentenceReload, "102".toInt())
                }
            }

            if (!dailySentenceTimes.isNullOrEmpty()) {
                // A null or empty map keeps the previous uwid list, so the cursor continues over
                // the last non-empty batch.
                dailySentenceUwids = ArrayList(dailySentenceTimes!!.keys)
            }
            val uwids = dailySentenceUwids ?: return@launch
            var account = ""
            // The cursor is read and advanced under the instance lock because each call launches
            // its own coroutine, so several loads can overlap.
            val tUwid = synchronized(this@DailyContentViewModel) {
                if (sentenceIndex < 0) sentenceIndex = 0
                if (sentenceIndex >= uwids.size) {
                    sentenceIndex = 0
                    // On wrap, a batch of five or more shows the refresh hint; a smaller one, such
                    // as three sentences wrapping after the third post, shows the
                    // no-more-suggestions text.
                    account = if (uwids.size >= 5) {
                        BaseApplication.application
                            .getString(R.string.daily_sentence_refresh_hint)
                    } else {
                        BaseApplication.application.getString(R.string.daily_no_more_suggest)
                    }
                }
                uwids[sentenceIndex++]
            }
            // 尚未记录学习时间的句子，记录并标记为已学
            if (!tUwid.isNullOrEmpty() && (dailySentenceTimes?.get(tUwid) ?: 0L) <= 0L) {
                dailySentenceTimes?.let { it[tUwid] = System.currentTimeMillis() }
                // Updates both the in-memory map and, through updateModifyTime, the stored time
                // for type 102.
                updateModifyTime(tUwid, "102".toInt())
            }
            if (!tUwid.isNullOrEmpty()) {
                dailySentenceLiveData.postValue(TypedPair(tUwid, account))
                // The flag is cleared only after a post, so a rebuild that produces nothing still
                // forces the next call.
                if (forceSentenceReload) {
                    forceSentenceReload = false
                }
            }
        }
    }

    /**
     * Follows the same flow as loadDailySentences for type 112, with sources from the study plan
     * and batches of ten.
     */
    fun loadDailyWords() {
        viewModelScope.launch(Dispatchers.IO) {
            dailyStudyWords = queryDailyStudyModifyTimes("112")
            if (forceWordReload || (dailyStudyWords == null || dailyStudyWords!!.isEmpty())) {
                val info = GsonUtils.getModuleIntroInfo("112", GsonHolder.gson)
                // The sources depend on the module info's key; a null info passes a null key.
                val listSources = StudyPlanUtils.getDailyStudyUwids(this@DailyContentViewModel, "112", info?.key)
                WelderexLogApi.nLog("每日习词，source words: ${listSources.size}")
                if (listSources.isNotEmpty()) {
                    val todayStudyWordCount = "112".toInt().countStudyWordsModifiedToday()
                    WelderexLogApi.error(tag, "每日习词，todayStudyWordCount: $todayStudyWordCount")
                    // 从上次学习的位置继续取，越界则从头开始
                    var startIndex = "112".toInt().countDailyStudyWords() - todayStudyWordCount
                    if (startIndex >= listSources.size) startIndex = 0
                    // Example: 25 recorded, 4 today and 40 sources give start 21 and end 27, so
                    // six new words bring today's total to ten.
                    val endIndex = 10 - todayStudyWordCount + startIndex
                    val sourceWords =
                        if (endIndex > listSources.size) listSources.subList(startIndex, listSources.size)
                        else listSources.subList(startIndex, endIndex)
                    dailyStudyWords =
                        resetDailyStudyWords(sourceWords, forceWordReload, "112".toInt())
                }
            }

            if (!dailyStudyWords.isNullOrEmpty()) {
                dailyStudyWordUwids = ArrayList(dailyStudyWords!!.keys)
            }
            val uwids = dailyStudyWordUwids ?: return@launch
            if (wordIndex < 0) wordIndex = 0
            var account = ""
            if (wordIndex >= uwids.size) {
                wordIndex = 0
                // On wrap, a batch of ten or more shows the refresh hint; a smaller one shows the
                // no-more-suggestions text.
                account = if (uwids.size >= 10) {
                    BaseApplication.application
                        .getString(R.string.daily_word_refresh_hint)
                } else {
                    BaseApplication.application.getString(R.string.daily_no_more_suggest)
                }
            }
            val newUwid = uwids[wordIndex++]
            WelderexLogApi.info(
                tag,
                "getDailyStudyWordsList() newUwid = $newUwid dailyStudyWords?.get(newUwid) = ${dailyStudyWords?.get(newUwid)}"
            )
            // 尚未记录学习时间的单词，记录并标记为已学
            if (!newUwid.isNullOrEmpty() && (dailyStudyWords?.get(newUwid) ?: 0L) <= 0L) {
                dailyStudyWords?.let { it[newUwid] = System.currentTimeMillis() }
                updateModifyTime(newUwid, "112".toInt())
            }
            if (!newUwid.isNullOrEmpty()) {
                dailyWordLiveData.postValue(TypedPair(newUwid, account))
                if (forceWordReload) {
                    forceWordReload = false
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        WelderexLogApi.info(tag, "WordSearchViewModel cache onCleared()")
    }

}
