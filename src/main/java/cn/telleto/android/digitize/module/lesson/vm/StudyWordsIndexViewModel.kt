/*
 * Loads the words of a study source, splits them into collected, pending and done groups, and
 * builds one WordCacheInfo per word that it publishes through LiveData while posting percent
 * progress. loadWordsData picks where the words come from: a book with a non-empty header list or
 * a book of type 3 reads a map of header to words, and any other book reads the plan's word list
 * and filters it. It then fills the group lists. Only after that does it start one of the two
 * cache builders, which read those lists to set each word's status. The map path takes headers
 * from the map keys, while the list path derives them from each word.
 */
package cn.telleto.android.digitize.module.lesson.vm

import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.module.lesson.ui.StudyWordsIndexActivity.Companion.TAB_MODE
import cn.telleto.android.digitize.pojo.LearningMode
import cn.telleto.android.digitize.pojo.WordCacheInfo
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import welderex.hub.DatabaseHolder
import welderex.hub.WordTextUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.HashMap
import java.util.LinkedHashSet

class StudyWordsIndexViewModel : BaseViewModel() {
    companion object {
        private val TAG by lazy { StudyWordsIndexViewModel::class.java.simpleName }
    }

    /**
     * Header or unit key mapped to the uwids under it; its key order drives the order in which
     * caches are built.
     */
    private var uwidUnitMap: Map<String, List<String>>? = null
    /** The plan's words in list order, once [loadWordsData] has read them. */
    var uwidList: MutableList<String>? = null
        private set

    private var collectedUwids: MutableList<String>? = null

    private var doneUwids: MutableList<String>? = null

    private var pendingUwids: MutableList<String>? = null
    /**
     * Passed as the cache flag to getPlanSourceUwidListAsync.
     */
    private val enableCache: Boolean = true

    /** 存储数据结构：HashMap<uwid, WordCacheInfo> */
    private var wordCacheMap: HashMap<String, WordCacheInfo>? = null

    /**
     * Whole percent, 0 to 100, posted from background work.
     */
    val progressLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    val wordCachesLiveData: MutableLiveData<HashMap<String, WordCacheInfo>?> =
        MutableLiveData<HashMap<String, WordCacheInfo>?>()

    fun loadWordsData(sourceKey: String, defaultTab: TAB_MODE, planCount: Int) {
        viewModelScope.launch {
            // May be null; then neither of the first two branches below can match and the plan
            // list path runs.
            val studyBook = DBStudyBookApi.getStudyBook(null, sourceKey)
            val bookHeader = if (studyBook != null) studyBook.hy else null
            val bookType = if (studyBook != null) studyBook.bookType else null

            //--------------------------------- prepare data ---------------------------------
            if (studyBook != null && bookHeader != null && bookHeader.isNotEmpty()) {
                uwidUnitMap = DatabaseHolder.reviewLearningDb.getBookSourceHeaderUwidMap(sourceKey, studyBook)
                // 将 Map 中所有 List<String> 的元素合并到一个 Set 中以去重
                val uniqueSet = uwidUnitMap?.values?.flatMapTo(LinkedHashSet()) { it } ?: LinkedHashSet()
                // 将 Set 转换为 List
                uwidList = ArrayList(uniqueSet)
            } else if (bookType == 3) {
                uwidUnitMap = ReviewLearningDb.getBookSourceUwidUnitMap2(sourceKey)
                // 将 Map 中所有 List<String> 的元素合并到一个 Set 中以去重
                val uniqueSet = uwidUnitMap?.values?.flatMapTo(LinkedHashSet()) { it } ?: LinkedHashSet()
                // 将 Set 转换为 List
                uwidList = ArrayList(uniqueSet)
            } else {
                if (studyBook != null)
                    uwidUnitMap = DatabaseHolder.reviewLearningDb.getBookSourceHeaderUwidMap(sourceKey, studyBook)

                val learningPhaseList =
                    ReviewLearningDb.getExamPhaseSettings2(sourceKey)
                // Review mode holds when the first phase is Practice, and the flag is passed for
                // both of the last two arguments.
                val isReviewMode = learningPhaseList.first == LearningMode.Practice
                val sourceUwids = DatabaseHolder.reviewLearningDb.getPlanSourceUwidListAsync(
                    sourceKey, false,
                    0, false, enableCache, isReviewMode, isReviewMode
                )
                uwidList = if (sourceUwids != null)
                    ArrayList(filterUwidsByCurrentGtype(sourceUwids))
                else
                    null
            }

            // Keys 1, 2 and 3 hold collected, pending and done words; an absent key reads as null.
            val uwidsMap: SparseArray<ArrayList<String>>? = uwidList?.let {
                ReviewLearningDb.getDailyLearningTask(planCount, sourceKey, it)
            }
            collectedUwids = uwidsMap?.get(1)
            doneUwids = uwidsMap?.get(3)

            pendingUwids = uwidsMap?.get(2)
            // Removes done words from the pending list in place, so pending [a,b] with done [b]
            // leaves [a].
            if (doneUwids != null) {
                pendingUwids?.removeAll(doneUwids!!)
            }

            // For books other than type 3, a non-empty unit map is preferred over the flat list;
            // type 3 uses its map even when empty, which posts an empty cache map.
            if (bookType != 3 && uwidUnitMap != null && uwidUnitMap!!.isNotEmpty()) {
                initBookUnitsCachesMultiThread(uwidUnitMap!!)
            } else if (bookType != 3 && uwidList != null) {
                initWordCachesMultiThread(uwidList!!)
            } else if (bookType == 3 && uwidUnitMap != null) {
                initBookUnitsCachesMultiThread(uwidUnitMap!!)
            }
        }
    }

    /** The headword of uwid in the current dictionary; empty when the word is not found. */
    private fun getKeyByUwidAndLang(uwid: String): String = getDictWordByUwid(uwid)?.word ?: ""

    /**
     * Leaves word empty and uses the unit key as header; a uwid found in two units is overwritten,
     * so the later unit's key wins.
     */
    private fun initBookUnitsCachesMultiThread(uwidUnitMap: Map<String, List<String>>) {
        viewModelScope.launch {
            val wordCaches = HashMap<String, WordCacheInfo>()
            // Counts repeats too, so with shared uwids the map ends smaller than this total.
            var totalIterations =
                uwidUnitMap.values.sumOf { it.size } // calculate total iterations
            uwidUnitMap.forEach { (key, values) ->
                values.forEach { uwid ->
                    val wordCache = withContext(Dispatchers.Default) {
                        WordCacheInfo().apply {
                            this.uwid = uwid
                            word = ""
                            this.header = key
                            // Collected is checked first, so a uwid in both lists gets status 1.
                            if (collectedUwids?.contains(uwid) == true) {
                                status = 1
                            } else if (doneUwids?.contains(uwid) == true) {
                                status = 3
                            }
                        }
                    }
                    // update progress bar
                    progressLiveData.postValue(
                        (wordCaches.size / totalIterations.toFloat() * 100).toInt()
                    )
                    // Stored after the progress post, so four words post 0, 25, 50 and 75.
                    wordCaches[uwid] = wordCache
                }
            }

            // Kept here as well as posted, so later reads see the same map.
            wordCacheMap = wordCaches
            // update UI
            wordCachesLiveData.postValue(wordCaches)
        }
    }

    /**
     * Each async job is awaited before the next starts, so words run one at a time off the main
     * thread, in list order.
     */
    private fun initWordCachesMultiThread(uwids: List<String>) {
        viewModelScope.launch {
            val wordCaches = HashMap<String, WordCacheInfo>()

            val headers = HashMap<String, String>()

            // each uwid is processed on the IO dispatcher and awaited in turn
            uwids.forEach { uwid ->
                val deferred = viewModelScope.async(Dispatchers.IO) {
                    val wordCache = WordCacheInfo().apply {
                        this.uwid = uwid
                        word = getKeyByUwidAndLang(uwid)
                        if (headers.containsKey(uwid)) {
                            header = headers[uwid]
                        } else if (WordTextUtils.needsCollectHead(word.toString())) {
                            header = getDictWordByUwid(uwid)?.collectHead
                        } else {
                            header = if (TextUtils.isEmpty(word.toString())) {
                                ""
                            } else {
                                // Uses the first character in upper case, so "apple" gives "A"; an
                                // unknown word has an empty word and an empty header.
                                word.toString().substring(0, 1).uppercase()
                            }
                        }

                        if (collectedUwids?.contains(uwid) == true) {
                            status = 1
                        } else if (doneUwids?.contains(uwid) == true) {
                            status = 3
                        }
                    }
                    return@async wordCache
                }
                val wordCache = deferred.await()

                // 更新进度条
                progressLiveData.postValue(
                    (wordCaches.size / uwids.size.toFloat() * 100).toInt()
                )

                // A uwid listed twice replaces its earlier entry, so the map holds one entry per
                // distinct uwid.
                wordCaches[uwid] = wordCache
            }

            wordCacheMap = wordCaches
            // update UI
            wordCachesLiveData.postValue(wordCaches)
        }
    }
}
