/*
 * Drives the home screen's daily-word card, its daily-sentence card and the ordered set of
 * home-module dtypes. The loading methods run in viewModelScope coroutines on Dispatchers.IO and
 * pass their results to the UI through LiveData posts. Source and sort choices live in
 * preference-backed properties. The loaded records and the cursor into them sit in fields that
 * last across calls for the ViewModel's life. Both daily methods follow one pattern: they reuse
 * today's stored records unless a refresh flag is set or none exist, and otherwise cut a
 * quota-sized window from a freshly gathered source list; each call then advances a wrapping index
 * and posts one uwid with a hint.
 */
package cn.telleto.android.digitize.module.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.gson.reflect.TypeToken
import com.welderex.collection.api.CollectionDictApi
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.db.pojo.AppUserLabelInfo
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.AppInstance
import welderex.hub.BooleanPreference
import unnamed.ComposeLayoutHelpers
import welderex.hub.DailySuggestRecords
import welderex.hub.DictLookupUtils
import welderex.hub.GsonHolder
import welderex.hub.GsonUtils
import welderex.hub.IndexOrderComparator
import welderex.hub.JsonUtils
import welderex.hub.InputTypeConfig
import welderex.hub.ListUtils
import welderex.hub.ReviewSettings
import welderex.hub.StudyPlanUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Word viewmodel.
 */
class WordShowViewModel : BaseViewModel() {

    companion object {
        private val TAG by lazy {
            WordShowViewModel::class.java.simpleName
        }

        /**
         * Preference key whose stored text is parsed in assembleHomeStructure as a JSON object
         * that maps each structure id to a list of module ids.
         */
        private const val HOME_STRUCT_ID_KEY = "data_home_struct_id"
        /**
         * Preference key whose stored text is parsed as a JSON array of structure ids, giving the
         * order in which the id map is walked.
         */
        private const val HOME_STRUCT_ORDER_KEY = "data_home_struct_order"
    }

    /**
     * Parsed from the user tag data on first use and then reused; buildDefInfoLists skips matching
     * words to the user's group when this is null.
     */
    private val userRoleInfo: AppUserLabelInfo? by lazy {
        val tagsData = WelderexAppEnvApi.getUserTagData()
        ComposeLayoutHelpers.gson().fromJson(tagsData, AppUserLabelInfo::class.java)
    }

    /**
     * Looked up once, on first use, from gtype and shared by getKeyByUwid and buildDefInfoLists,
     * so later changes to gtype do not affect it.
     */
    private val dictLocalDict by lazy {
        AppInstance.dictDao().searchLocalDict(gtype.toString(), ".dict", false)
    }

    /**
     * Each read and write of these delegated settings goes through SharedPreferenceDelegate with
     * the given key; the second argument is the value used when nothing is stored.
     */
    var dailyWordSourceSet by SharedPreferenceDelegate(
        "036_1",
        setOf(2)
    )

    var dailyWordLengthSet by SharedPreferenceDelegate(
        "037_1",
        setOf(0)
    )

    var dailyWordSortType by SharedPreferenceDelegate(
        "038_1",
        0
    )

    var dailyEnglishWordSortType by SharedPreferenceDelegate(
        "038",
        0
    )

    /**
     * Order applied to the gathered sentence sources: 0 shuffles, 2 reverses, and any other value
     * keeps the gathered order.
     */
    private var dailySentenceSortType by SharedPreferenceDelegate(
        "041_1",
        0
    )

    /**
     * Source codes read by getDailyStudySentencesList: 13 takes filtered collection uwids, 11,
     * 111, 112 and 113 each read ten numbered keys, and any other code reads the single scene key.
     */
    private var dailySentenceType by SharedPreferenceDelegate(
        "041",
        setOf(12)
    )

    /**
     * Only the number of entries matters to getActiveDtypeByUwid, which replaces every element
     * before use.
     */
    var dailyEnglishWordSourceSet by SharedPreferenceDelegate(
        "036_2",
        setOf(5)
    )

    /**
     * When set, the next daily call rebuilds its list even if records for today already exist; the
     * flag is cleared only after a uwid has been posted.
     */
    var dailyWordsRefresh = false
    var dailySentencesRefresh = false

    /**
     * Posted by assembleHomeStructure; the value is null when the stored structure has no "daily"
     * entry.
     */
    val sortedDtypesLiveData = MutableLiveData<Set<String>?>()

    /**
     * Maps each uwid to the time it was studied; a missing or non-positive value means the uwid
     * has not been shown yet.
     */
    private var dailyStudyWords: LinkedHashMap<String, Long>? = null
    /**
     * Snapshot of the record keys in map order; the index below walks through it.
     */
    private var dailyWordUwids: ArrayList<String>? = null
    private var dailyStudySentences: LinkedHashMap<String, Long>? = null
    private var dailySentenceUwids: ArrayList<String>? = null

    /**
     * Position of the next uwid to post. -1 means nothing has been posted yet, and the value wraps
     * back to 0 after the last entry.
     */
    private var dailyWordIndex: Int = -1
    private var dailySentenceIndex: Int = -1

    /**
     * Pair of the uwid to show and a hint; the hint is empty unless the index has just wrapped.
     */
    val dailyWordLiveData = MutableLiveData<Pair<String, String>?>(null)
    val dailySentenceLiveData = MutableLiveData<Pair<String, String>>()

    val homeStructLiveData: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Refreshed with a new list copy by loadSentenceCollectionDatas.
     */
    val sentenceCollectionLiveData: MutableLiveData<MutableList<String>> = MutableLiveData(mutableListOf())

    private var unusedIndex = 0

    /** Collected word uwids grouped by key length: 0 all, 2..5 that length, 6 longer. */
    var wordCache: HashMap<Int, ArrayList<String>>? = null

    /** The word key of a uwid in the local dictionary, or null when it has none. */
    fun getKeyByUwid(uwid: String?): String? = CollectionDictApi.searchKeyByUwid(uwid, dictLocalDict)

    /**
     * Builds the sorted dtype set of the "daily" home module from the stored home structure.
     */
    fun assembleHomeStructure() {
        viewModelScope.launch(Dispatchers.IO) {
            val initialStructMap = LinkedHashMap<String, ArrayList<HomeModuleInfo.HomeModuleIntroInfo>>()
            // These are delegated locals, so each later read calls the delegate again instead of
            // reusing the value logged below; this lets reads made after initHomeModuleData2 see
            // whatever the delegate returns at that time.
            val homeStructId by BooleanPreference(HOME_STRUCT_ID_KEY, String())
            val homeStructOrder by BooleanPreference(HOME_STRUCT_ORDER_KEY, String())
            WelderexLogApi.info(TAG, "initHomeStructInfo homeStructId = $homeStructId")
            WelderexLogApi.info(TAG, "initHomeStructInfo homeStructOrder = $homeStructOrder")
            // Default structure data is set up when either stored value is missing, before any
            // parsing is attempted.
            if (homeStructId.isNullOrEmpty() || homeStructOrder.isNullOrEmpty()) {
                HomeStructLoader.initHomeModuleData2()
            }
            var idMap: LinkedHashMap<String, ArrayList<String>>? = gson.fromJson(
                homeStructId,
                object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            )
            // Any parse or cast failure is logged, and initialStructMap keeps only the structures
            // added before the failure.
            try {
                if (!homeStructOrder.isNullOrEmpty()) {
                    val ja = JSONArray(homeStructOrder)
                    for (i in 0 until ja.length()) {
                        val homeIntroList = ArrayList<HomeModuleInfo.HomeModuleIntroInfo>()
                        // A non-string entry becomes a null key, which finds no id list and is
                        // skipped.
                        val structId = ja.get(i) as? String
                        val idList = idMap!![structId]
                        // Structures with a missing or empty id list are left out of the map
                        // entirely.
                        if (!idList.isNullOrEmpty()) {
                            for (m in idList.indices) {
                                val homeIntro = GsonUtils.getModuleIntroInfo(idList[m], gson)
                                // Module ids that yield no intro info are dropped without notice.
                                if (null != homeIntro) homeIntroList.add(homeIntro)
                            }
                            initialStructMap[structId as String] = homeIntroList
                        }
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(TAG, e)
            }

            val dtypeList = DBStudyBookApi.getActiveDtypes()
            WelderexLogApi.info(TAG, "initHomeStructInfo dtypeList = $dtypeList")
            // Only "daily" modules whose dtype is active survive. toMutableSet keeps the sorted
            // order and drops later duplicates, so if the daily dtypes are [a, b, c] and the
            // active list is [c, a], the set holds only a and c, in comparator order.
            val sorted = initialStructMap["daily"]?.filter { dtypeList.contains(it?.dtype) }
                ?.mapNotNull { it?.dtype }
                ?.sortedWith(IndexOrderComparator(1, dtypeList))
                ?.toMutableSet()
            // Extra dtypes are appended after the sorted ones; any already present keep their
            // earlier position.
            sorted?.addAll(InputTypeConfig.extraDtypes)
            WelderexLogApi.info(TAG, "initHomeStructInfo sorted = $sorted")
            sortedDtypesLiveData.postValue(sorted)
        }
    }

    /**
     * Returns every uwid that resolves in the local dictionary as a definition entry, and
     * separately the subset matching the user's group. Uwids with no dictionary entry are left out
     * of both lists.
     */
    fun buildDefInfoLists(list: ArrayList<AppTranslationInfo.SplitInfo>): Pair<ArrayList<DictWord.DictWordDefInfo>, ArrayList<DictWord.DictWordDefInfo>> {
        var wordsSource = ArrayList<DictWord.DictWordDefInfo>()
        val userWordsSource = ArrayList<DictWord.DictWordDefInfo>()
        for (i in list.indices) {
            val fullWord = DictLookupUtils.readTypedValue(
                DictWord::class.java,
                ComposeLayoutHelpers.gson(),
                list[i].uwid,
                dictLocalDict
            ) as DictWord?
            var word: DictWord.DictWordDefInfo? = null
            if (fullWord != null) {
                word = DictWord.DictWordDefInfo().apply {
                    allchn = ListUtils.arrayListOf(fullWord.chn ?: "")
                    alldef = ListUtils.arrayListOf(fullWord.def ?: "")
                    val defdtype = fullWord.defdtype
                    // Falls back to the fixed id "8027" when the word carries no defdtype.
                    dtypeId = if (defdtype != null) JsonUtils.toText(defdtype) else "8027"
                    pos = fullWord.pos
                    uwid = fullWord.uwid
                    renqun = fullWord.renqun
                    posIndex = -1
                    defIndex = -1
                    this.word = fullWord.word
                    parentWord = fullWord.parentWord
                    parentUwid = fullWord.parentUwid
                    // A word is a phrase only when its split info says so and its text contains a
                    // space.
                    isPhrases = list[i].isPhrases && this.word?.contains(" ") == true
                }
            }
            word?.run {
                wordsSource.add(this)
                renqun?.let { renqun ->
                    try {
                        userRoleInfo?.let {
                            // The lookups run in order: school stage first, then role, then grade;
                            // the first non-negative index wins.
                            var index = ReviewSettings.schoolLevelNames.indexOf(it.schoolStage)
                            if (index < 0) {
                                index = ReviewSettings.stageNames.indexOf(it.role)
                            }
                            if (index < 0) {
                                index = ReviewSettings.stageNames.indexOf(it.grade)
                            }
                            // Bit "index" of renqun marks the word as suitable for the user's group
                            if (index >= 0 && (renqun shr (index or 0)) and 1 == 1) {
                                // With index 2 and renqun 5 (binary 101), 5 shr 2 is 1, so the
                                // word matches; with renqun 2 (binary 010) the result is 0 and it
                                // does not. A match records the word's position in the full list.
                                smartListIndex = wordsSource.size - 1
                                userWordsSource.add(this)
                            }
                        }
                    } catch (ex: Exception) {
                        // A failure here is logged, and the word stays in the full list but not in
                        // the user list.
                        WelderexLogApi.exception(BaseViewModel.TAG, ex)
                    }
                }
            }
        }
        return Pair(wordsSource, userWordsSource)
    }

    fun getActiveDtypeByUwid(onDtypeGet: (String) -> Unit, uwid: String) {
        // The callback is invoked inside this IO coroutine, so it runs off the main thread and
        // must post to the UI itself.
        viewModelScope.launch(Dispatchers.IO) {
            val word = getWordByUwid(uwid)
            val dictionary = word?.dictionary?.keys
            // Every element becomes "8027", so after retainAll the list holds only "8027" or is
            // empty. The callback is not invoked when it is empty.
            val source = dailyEnglishWordSourceSet.toMutableList().map { "8027" }.toMutableList()
            if (dictionary != null) {
                source.retainAll(dictionary)
            }
            source.firstOrNull()?.let { onDtypeGet(it) }
        }
    }

    /**
     * The local dictionary is tried first, and the English dictionary (8221, the fallback the word
     * lists use) only when that returns null.
     */
    fun getWordByUwid(uwid: String): DictWord? = getDictWordByUwid(uwid) ?: getCikuDataByUwid(DictWord::class.java, uwid, ".dict", 8221)

    fun getDailyStudySentencesList() {
        viewModelScope.launch(Dispatchers.IO) {
            // This launches its own coroutine and is not awaited, so the collection list loads
            // alongside the work below.
            loadSentenceCollectionDatas()
            dailyStudySentences = DailySuggestRecords.getStudyRecords("102")
            // The sentence list is rebuilt when refresh is requested or when there are no stored
            // records for today.
            if (dailySentencesRefresh || dailyStudySentences == null || dailyStudySentences.isNullOrEmpty()) {
                val sentenceSourceWordSet = mutableListOf<String>()
                dailySentenceType.forEach { sentenceType ->
                    when (sentenceType) {
                        13 -> {
                            // Only numeric uwids inside the listed ranges are kept; the ranges do
                            // not overlap, so each uwid is added at most once.
                            val collectionUwids = DBCollectionApi.getAllCollectionWordUwids(5)
                            collectionUwids.forEach { uwid ->
                                val uwidId = uwid.toIntOrNull()
                                uwidId?.let {
                                    if (it in 1193860001..1193946716) {
                                        sentenceSourceWordSet.add(uwid)
                                    }
                                    if (it in 1193949001..1193949007) {
                                        sentenceSourceWordSet.add(uwid)
                                    }
                                    if (it in 1193986001..1193986314) {
                                        sentenceSourceWordSet.add(uwid)
                                    }
                                    if (it in 1193996001..1193997659) {
                                        sentenceSourceWordSet.add(uwid)
                                    }
                                }
                            }
                        }

                        11 -> {
                            // Numbers 1 through 10 are formatted into the key. A uwid stored under
                            // two keys appears twice, because the list does not remove duplicates.
                            for (i in 1 until 11) {
                                val key = BaseApplication.app.getString(
                                    R.string.daily_source_prefix_s,
                                    BaseApplication.app.getString(
                                        R.string.sentence_source_type_oxford,
                                        i
                                    )
                                )
                                val daily = getUwidListByKey(key, ".sugg")
                                daily?.run { sentenceSourceWordSet.addAll(daily) }
                            }
                        }

                        111 -> {
                            for (i in 1 until 11) {
                                val key = BaseApplication.app.getString(
                                    R.string.daily_source_prefix_s,
                                    BaseApplication.app.getString(R.string.sentence_source_type_junior, i)
                                )
                                val daily = getUwidListByKey(key, ".sugg")
                                daily?.run { sentenceSourceWordSet.addAll(daily) }
                            }
                        }

                        112 -> {
                            for (i in 1 until 11) {
                                val key = BaseApplication.app.getString(
                                    R.string.daily_source_prefix_s,
                                    BaseApplication.app.getString(R.string.sentence_source_type_middle, i)
                                )
                                val daily = getUwidListByKey(key, ".sugg")
                                daily?.run { sentenceSourceWordSet.addAll(daily) }
                            }
                        }

                        113 -> {
                            for (i in 1 until 11) {
                                val key = BaseApplication.app.getString(
                                    R.string.daily_source_prefix_s,
                                    BaseApplication.app.getString(R.string.sentence_source_type_high, i)
                                )
                                val daily = getUwidListByKey(key, ".sugg")
                                daily?.run { sentenceSourceWordSet.addAll(daily) }
                            }
                        }

                        else -> {
                            val key = BaseApplication.app.getString(
                                R.string.daily_source_prefix_s,
                                BaseApplication.app.getString(R.string.sentence_source_type_scene)
                            )
                            val daily = getUwidListByKey(key, ".sugg")
                            daily?.run { sentenceSourceWordSet.addAll(daily) }
                        }
                    }
                }
                when (dailySentenceSortType) {
                    0 -> sentenceSourceWordSet.shuffle()
                    2 -> sentenceSourceWordSet.reverse()
                    else -> {

                    }
                }

                WelderexLogApi.error(TAG, "每日一句，source words: ${sentenceSourceWordSet.size}")

                if (sentenceSourceWordSet.isNotEmpty()) {
                    // Quota is 5 sentences a day. For example, with 2 already studied, a suggest
                    // index of 7 and 20 sources, the start is 5 and the end is 5 - 2 + 5 = 8,
                    // which gives three sentences.
                    val todayStudySentenceCount = DailySuggestRecords.getTodayStudyCount("102".toInt())

                    fun getStartIndex(): Int {
                        val suggestIndex = DailySuggestRecords.getSuggestIndex("102".toInt())
                        val sIndex = suggestIndex - todayStudySentenceCount
                        // The start is reset to 0 only when it would fall past the end of the
                        // source list.
                        return if (sIndex >= sentenceSourceWordSet.size) 0 else sIndex
                    }

                    val startIndex = getStartIndex()
                    val sourceList =
                        if (5 - todayStudySentenceCount + startIndex > sentenceSourceWordSet.size)
                            sentenceSourceWordSet.subList(startIndex, sentenceSourceWordSet.size)
                        else sentenceSourceWordSet.subList(startIndex, 5 - todayStudySentenceCount + startIndex)

                    dailyStudySentences = DailySuggestRecords.buildStudyRecords(
                        sourceList, dailySentencesRefresh, "102".toInt()
                    )
                }
            }
            // An empty result leaves the previous uwid list in place instead of clearing it.
            dailyStudySentences?.takeIf { it.isNotEmpty() }?.run {
                dailySentenceUwids = ArrayList(keys)
            }

            dailySentenceUwids?.run {
                if (dailySentenceIndex < 0) {
                    dailySentenceIndex = 0
                }

                val hint: String
                // When the index reaches the end it wraps to 0. A full list of at least 5 gets the
                // refresh hint; a shorter list gets the no-more hint.
                if (dailySentenceIndex >= dailySentenceUwids?.size ?: 0) {
                    dailySentenceIndex = 0
                    hint = if (dailySentenceUwids?.size ?: 0 >= 5) {
                        BaseApplication.app.getString(R.string.daily_sentence_refresh_hint)
                    } else {
                        BaseApplication.app.getString(R.string.daily_no_more_suggest)
                    }
                } else {
                    hint = ""
                }

                // Posts the uwid at the current index and then advances the index, so the next
                // call shows the following entry.
                val newUwid = this[dailySentenceIndex++]
                // Only the first showing stamps the current time and marks the uwid studied, so
                // cycling back to it does not count it again.
                if (!newUwid.isNullOrEmpty() &&
                    (dailyStudySentences?.get(newUwid) == null || dailyStudySentences?.get(newUwid)!! <= 0)
                ) {
                    dailyStudySentences?.put(newUwid, System.currentTimeMillis())
                    DailySuggestRecords.markStudied("102".toInt(), newUwid)
                }
                if (!newUwid.isNullOrEmpty()) {
                    dailySentenceLiveData.postValue(Pair(newUwid, hint))
                    // If no uwid is posted, the flag stays set and the next call rebuilds again.
                    if (dailySentencesRefresh) {
                        dailySentencesRefresh = false
                    }
                }
            }
        }
    }

    fun getDailyStudyWordsList() {
        viewModelScope.launch(Dispatchers.IO) {
            dailyStudyWords = DailySuggestRecords.getStudyRecords("112")
            if (dailyWordsRefresh || dailyStudyWords == null || dailyStudyWords.isNullOrEmpty()) {
                val columnInfo = GsonUtils.getModuleIntroInfo("112", GsonHolder.gson)
                // Sources come from the study plan for the "112" module, using the key from its
                // intro info when one exists.
                val sourceWordSet = StudyPlanUtils.getDailyStudyUwids(this@WordShowViewModel, "112", columnInfo?.key)

                WelderexLogApi.nLog("每日习词，source words: ${sourceWordSet.size}")
                if (sourceWordSet.isNotEmpty()) {
                    // Quota is 10 words a day. For example, with 4 already studied, a suggest
                    // index of 4 and 30 sources, the start is 0 and the end is 6, giving six
                    // words.
                    val todayStudyWordCount = DailySuggestRecords.getTodayStudyCount("112".toInt())

                    WelderexLogApi.error(TAG, "每日习词，todayStudyWordCount: $todayStudyWordCount")

                    fun getStartIndex(): Int {
                        val suggestIndex = DailySuggestRecords.getSuggestIndex("112".toInt())
                        val sIndex = suggestIndex - todayStudyWordCount
                        return if (sIndex >= sourceWordSet.size) 0 else sIndex
                    }

                    val startIndex = getStartIndex()
                    val sourceList =
                        if (10 - todayStudyWordCount + startIndex > sourceWordSet.size)
                            sourceWordSet.subList(startIndex, sourceWordSet.size)
                        else sourceWordSet.subList(
                            startIndex,
                            10 - todayStudyWordCount + startIndex
                        )

                    dailyStudyWords =
                        DailySuggestRecords.buildStudyRecords(sourceList, dailyWordsRefresh, "112".toInt())
                }
            }
            dailyStudyWords?.takeIf { it.isNotEmpty() }?.run {
                dailyWordUwids = ArrayList(keys)
            }

            dailyWordUwids?.apply {
                if (dailyWordIndex < 0) {
                    dailyWordIndex = 0
                }
                val hint: String
                // Same wrap rule as for sentences, but the refresh hint needs at least 10 entries.
                if (dailyWordIndex >= dailyWordUwids?.size ?: 0) {
                    dailyWordIndex = 0
                    hint = if (dailyWordUwids?.size ?: 0 >= 10) {
                        BaseApplication.app.getString(R.string.daily_word_refresh_hint)
                    } else {
                        BaseApplication.app.getString(R.string.daily_no_more_suggest)
                    }
                } else {
                    hint = ""
                }
                val newUwid = this[dailyWordIndex++]
                WelderexLogApi.info(
                    TAG,
                    "getDailyStudyWordsList() newUwid = $newUwid dailyStudyWords?.get(newUwid) = ${dailyStudyWords?.get(newUwid)}"
                )
                // As with sentences, only an unstamped uwid is timestamped and marked studied.
                if (!newUwid.isNullOrEmpty() && (dailyStudyWords?.get(newUwid) == null ||
                            dailyStudyWords?.get(newUwid)!! <= 0)
                ) {
                    dailyStudyWords?.put(newUwid, System.currentTimeMillis())
                    DailySuggestRecords.markStudied("112".toInt(), newUwid)
                }
                if (!newUwid.isNullOrEmpty()) {
                    dailyWordLiveData.postValue(Pair(newUwid, hint))
                    // Cleared only after a successful post, so an empty result keeps forcing a
                    // rebuild.
                    if (dailyWordsRefresh) {
                        dailyWordsRefresh = false
                    }
                }
            }
        }
    }

    fun loadSentenceCollectionDatas() {
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the same collection type, 5, that sentence source 13 filters from.
            val dao = DBCollectionApi.getAllCollectionWordUwids(5)
            sentenceCollectionLiveData.postValue(dao.toMutableList())
        }
    }

    /**
     * Only logs; the cached records, the index and the lazy fields are released with the
     * ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        WelderexLogApi.info(TAG, "WordSearchViewModel cache onCleared()")
    }
}
