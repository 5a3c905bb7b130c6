/*
 * Holds the exam index screen's state, plus check-in camp helpers that work from the camp register
 * info. On the instance side, public LiveData and flags are filled by ExamPhaseLoader and
 * LoadKnownWordsCoroutine from IO coroutines; loadExamPhasesInfo2 records the book id before
 * handing off. The static side reads the register's list_id and max. saveReviewPlan2 creates a
 * camp review plan once. getUserCheckinCampProgress counts finished phases of the current book
 * plus one for the previous book id. isCheckinCampNewWordsLearned queries the learning table and
 * may raise a dialog on the UI thread.
 */
package cn.telleto.android.digitize.module.exam.vm

import android.database.Cursor
import androidx.lifecycle.MutableLiveData
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ExamPhaseInfo
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.repo.database.api.ReviewLearningDb
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppLearningApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import welderex.hub.CheckInReviewPlanner
import welderex.hub.CheckinCampConfig
import welderex.hub.DbUtils
import welderex.hub.DictDataParser
import androidx.lifecycle.viewModelScope
import welderex.hub.ExamPhaseLoader
import welderex.hub.LoadKnownWordsCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ExamIndexViewModel : BaseViewModel() {

    private val trainDict by lazy {
        WelderexAppLexiconApi.getADict("wys_lwddgjyycd_8221.train")
    }

    var reviewIds: List<String>? = null
    var pendingIds: List<String>? = null
    /** True when today's phases hold only review words: nothing new is pending. */
    val isReviewOnly: Boolean get() = pendingIds.isNullOrEmpty()
    var bookId: String? = null
    var initialized: Boolean = false

    /**
     * Created without a value, so observers receive nothing until the loader posts the first phase
     * list.
     */
    val examPhases = MutableLiveData<List<ExamPhaseInfo>>()
    /**
     * Starts at 0 before any load has reported.
     */
    val progress = MutableLiveData<Int>(0)
    val isCheckinCampFinished = MutableLiveData<Boolean>(false)
    val isFirstLoad = MutableLiveData<Boolean>(false)

    /**
     * Backing flag of isLoading; it can be written from outside, while isLoading only reads it.
     */
    var loading = false
    val isLoading: Boolean get() = loading

    /** Set once today's phases are done (the today-done dialog's second action), cleared before a reload. */
    var phaseFinished = false

    companion object {

        /**
         * True when the book's exam can open at once, without generating its data first: the book
         * is in the check-in review list (SplitReviewClickListener checks the same before opening
         * ExamStartSplitActivity).
         */
        @JvmStatic
        fun hasExamData(bookId: String?): Boolean = CheckInReviewPlanner.isIndexInReviewList(bookId)

        @JvmStatic
        fun clearUserCheckinCampReviewData() {
            // Any exception ends the whole loop and is only logged, so camp books after the
            // failing one keep their data.
            runCatching {
                WelderexLogApi.iLog("[bdc] clearUserCheckinCampReviewData()")
                for (bookId in CheckinCampConfig.CAMP_BOOK_IDS) {
                    // Only books that still have a review plan are cleared; a book without one is
                    // skipped together with its predecessor id.
                    if (StudyPlanApi.getReviewPlan(bookId) != null) {
                        StudyPlanApi.deleteReviewPlan(bookId)
                        ReviewLearningDb.clearReviewWordsLearningData2(bookId)
                        // the previous book of the camp
                        val previousId = (bookId.toIntOrNull() ?: 0) - 1
                        ReviewLearningDb.clearReviewWordsLearningData2(previousId.toString())
                    }
                }
            }.onFailure {
                WelderexLogApi.exception(BaseViewModel.TAG, it)
            }
        }

        /**
         * Get user check-in camp progress.
         * @return Format: "progress_total"; total is 4 when no phase was counted
         */
        @JvmStatic
        fun getUserCheckinCampProgress(): String {
            // Both counters stay 0 when there is no register info, no list_id or an empty word
            // list, and the result is then "0_4".
            var progress = 0
            var total = 0

            val campInfo = WelderexAppLearningApi.getCheckInCampRegisterInfo()
            // optString gives "" for a missing list_id, which the isNullOrEmpty check below treats
            // as no book.
            val bookId = campInfo?.optString("list_id")
            val max = getPageSize(campInfo)

            if (!bookId.isNullOrEmpty()) {
                val isInCampListId = isInCampBookList(bookId)
                if (isInCampListId) {
                    // Creates the camp plan if it is missing before the word list is read, so a
                    // newly registered camp book has a plan when its words are split below.
                    saveReviewPlan2()
                }

                // The book's word list as the plan source gives it (camp books load their own index);
                // no review plan is required here.
                val uwidList = StudyPlanApi.getPlanSourceUwids(
                    bookId, 0, wantRotate = false, wantNumbers = false
                )
                // An absent or empty word list skips all counting, including the previous book.
                if (!uwidList.isNullOrEmpty()) {
                    // Ceiling of size over max: 100 words with max 21 give (100+20)/21 = 5, passed
                    // as both counts to the daily split.
                    val pageSize = (uwidList.size + max - 1) / max

                    StudyPlanApi.expireLearningData(bookId, uwidList)

                    val mapIdsOfStatus =
                        ReviewLearningDb.getDailyLearningTaskSplit(ReviewLearningDb, pageSize, pageSize, bookId, uwidList)
                    val plannedUwids = arrayListOf<String>()
                    // Status 4 of the split is taken as today's planned set; an empty list is not
                    // copied.
                    mapIdsOfStatus.get(4)?.takeIf { it.isNotEmpty() }?.let {
                        plannedUwids.addAll(it)
                    }
                    // Captured before mastered words are removed, so phase 1 stays counted when
                    // planned words existed, even if all of them were mastered.
                    val isNewNotEmpty = plannedUwids.isNotEmpty()
                    val masteredUwids: List<String> = mapIdsOfStatus.get(1)
                    plannedUwids.removeAll(masteredUwids.toSet())
                    // Shuffling changes only the order handed to getTodayNeedLearnWords2, not
                    // which words are in it.
                    plannedUwids.shuffle()

                    val map = ReviewLearningDb.getTodayNeedLearnWords2(bookId, plannedUwids)
                    // Enabled phases as strings, matched later against the map's integer keys
                    // through toString; camp books also count phase 7.
                    val optionPhaseList = ReviewLearningDb.getExamPhaseSettings2(bookId).second.let {
                        if (isInCampListId) {
                            it.toPhaseList().apply {
                                add(7)
                            }.map { it.toString() }
                        } else {
                            it.toPhaseList().map { it.toString() }
                        }
                    }
                    // drop the phases that are not counted in the camp progress
                    if (!isNewNotEmpty) {
                        // Without planned new words, phase 1 would sit empty and be counted as
                        // finished, so it is dropped.
                        map?.remove(1)
                    }
                    // Phases 2, 3 and 5 never count toward camp progress, whatever the phase
                    // settings say.
                    map?.remove(2)
                    map?.remove(3)
                    map?.remove(5)

                    // Predecessor id by the same minus-one rule as clearUserCheckinCampReviewData;
                    // its words count as one extra phase.
                    val nextId = (bookId.toIntOrNull() ?: 0).minus(1).toString()
                    val uwidListNext = StudyPlanApi.getPlanSourceUwids(nextId, 0, false, true)
                    // With no source list for the previous id, it adds nothing, and the counters
                    // are reset before the current book's phases are added.
                    if (uwidListNext.isNullOrEmpty()) {
                        progress = 0
                        total = 0
                    } else {
                        StudyPlanApi.expireLearningData(nextId, uwidListNext)

                        val pageSizeNext = (uwidListNext.size + max - 1) / max
                        val mapIdsOfStatusNext =
                            ReviewLearningDb.getDailyLearningTaskSplit(ReviewLearningDb,
                                pageSizeNext, pageSizeNext, nextId, uwidListNext
                            )
                        val plannedUwidsNext = arrayListOf<String>()
                        mapIdsOfStatusNext.get(4)?.takeIf { it.isNotEmpty() }?.let {
                            plannedUwidsNext.addAll(it)
                        }
                        // Unlike the current book, the previous book's plan also takes the status
                        // 5 words.
                        plannedUwidsNext.addAll(mapIdsOfStatusNext.get(5))
                        if (plannedUwidsNext.isNotEmpty()) {
                            val lastTaskPhaseMap = ReviewLearningDb.getTodayNeedLearnWords2(nextId, plannedUwidsNext)
                            val learnNewList = lastTaskPhaseMap?.get(1)
                            // the previous book counts as one phase, done when nothing is left to learn
                            if (learnNewList.isNullOrEmpty()) {
                                progress = 1
                            }
                            // Total is 1 whether or not the previous book is done; progress became
                            // 1 only when its phase 1 list is absent or empty.
                            total = 1
                        } else {
                            progress = 0
                            total = 0
                            WelderexLogApi.dLog("[bdc] last book uwidList is empty")
                        }
                    }
                    // Each phase still in the map that the settings enable adds 1 to total, and
                    // adds 1 to progress when its word list is empty.
                    map?.let {
                        val size = it.size()
                        for (i in 0 until size) {
                            val typeOfShow = it.keyAt(i)
                            val list = it.valueAt(i)
                            if (optionPhaseList.contains(typeOfShow.toString())) {
                                total += 1
                                if (list.isEmpty()) {
                                    progress += 1
                                }
                            }
                        }
                    }
                }
            }

            // Example: previous book done (1 of 1), plus phases 4 and 7 enabled with 4 empty and 7
            // not, gives "2_3". Progress only grows together with total, so a total of 0 always
            // yields "0_4".
            val status = "${progress}_${if (total != 0) total else 4}"
            WelderexLogApi.iLog("[bdc] getUserCheckinCampProgress() progress=$progress total=$total textbookId=$bookId status=$status")
            return status
        }

        @JvmStatic
        fun isCheckinCampNewWordsLearned(): Boolean {
            // Stays false when there is no book id or the word list is empty.
            var isWordListLearned = false
            var cursor : Cursor? = null
            val campInfo = WelderexAppLearningApi.getCheckInCampRegisterInfo()
            val bookId = campInfo?.optString("list_id")
            val max = getPageSize(campInfo)
            if (!bookId.isNullOrEmpty()) {
                val uwidList = StudyPlanApi.getPlanSourceUwids(bookId, 0, wantRotate = false, wantNumbers = false)
                if (uwidList.isNullOrEmpty()) {
                    return isWordListLearned
                }
                // 此打卡音训本地是否已学完新词
                // the first argument is the start time of the check-in count, in epoch seconds
                val checkInDaysLocal = WelderexAppLearningApi.getLearningCheckInDays(1767196861L, WelderexAppEnvApi.getServertime() / 1000)
                // The learned-words query runs only while the local check-in day count is below
                // max; from that count on, the result stays false.
                if (checkInDaysLocal < max) {
                    // 查询此组内学习过新词的uwid
                    WelderexLogApi.error(StudyPlanApi.TAG, "[bdc]-[scb] isWordListLearned() bookId=$bookId uwidList=${uwidList.size}")
                    if (uwidList.isNotEmpty()) {
                        val uwids = uwidList.joinToString(",")
                        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
                        // A word counts as learned when it has any row for this user and book
                        // whose state is not "3"; distinct keeps one row per uwid.
                        val sql = "select distinct uwid from table_learning_info where uid=? and source=? and state!=? and uwid in ($uwids);"
                        BaseApplication.getInstance()
                        val database = DbUtils.getDatabase(false)
                        cursor = database?.rawQuery(sql, arrayOf(uid, bookId, "3"))
                        val learnedUwids = mutableSetOf<String>()
                        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            cursor!!.moveToFirst()
                            while (!cursor.isAfterLast) {
                                val uwid = cursor.getString(0)
                                learnedUwids.add(uwid)
                                cursor.moveToNext()
                            }
                        }
                        // With no matching rows the set stays empty, and the result is false for a
                        // non-empty word list.
                        WelderexAppDBApi.closeCursor(cursor)
                        // True only when every uwid in the list appears among the learned ones; a
                        // uwid repeated in the list needs no extra row.
                        isWordListLearned = uwidList.all { it in learnedUwids }
                    }
                }
                // The dialog is a side effect posted to the UI thread, only when a current
                // activity exists; the return value is the same either way.
                if (isWordListLearned) {
                    // 显示已学完目前新词对话框
                    AppBaseApplication.getInstance().currentActivity?.let { activity ->
                        WelderexAppThreadApi.executeUiTask(action = ShowCheckinCampDialogAction(activity))
                    }
                }
            }
            return isWordListLearned
        }

        // "max" of the register info, 21 when there is none
        fun getPageSize(campInfo: JSONObject?): Int {
            // If register info is present but has no "max", optInt falls back to 21 as well.
            val max = campInfo?.optInt("max", 21) ?: 21
            return if ("".isNotEmpty() && WelderexAppEnvApi.getChannel() == "fxxz") 1 else max
        }

        /**
         * Creates the camp review plan only when the registered book has none; an existing plan is
         * left unchanged, and any failure is only logged.
         */
        fun saveReviewPlan2() {
            runCatching {
                val campInfo = WelderexAppLearningApi.getCheckInCampRegisterInfo()
                val bookId = campInfo?.optString("list_id")
                val max = getPageSize(campInfo)
                if (!bookId.isNullOrEmpty()) {
                    if (StudyPlanApi.getReviewPlan(bookId) == null) {
                        val dtype = WelderexAppEnvApi.gtypeId.toString()
                        val uwidList = if (bookId.isNotEmpty()) {
                            DictDataParser.Parsers.loadDataArray(bookId, ".index", dtype, false)
                        } else {
                            null
                        }
                        if (!uwidList.isNullOrEmpty()) {
                            // Clearing runs before the save because clearUserCheckinCampReviewData
                            // deletes the plan of every camp book that has one; saving first would
                            // remove a camp book's new plan at once.
                            WelderexAppLearningApi.deleteLearningRecordWithType("3")
                            clearUserCheckinCampReviewData()
                            // Same ceiling as in the progress count: 42 words with max 21 give 2,
                            // used for both the new-word and review limits.
                            val limit = (uwidList.size + max - 1) / max
                            val bean = ReviewCategoryChildBean()
                            bean.indexkey = bookId
                            bean.limit = limit
                            bean.limitReview = limit
                            StudyPlanApi.saveReviewPlan(bean)
                            WelderexLogApi.debug(BaseViewModel.TAG, "[bdc] saveReviewPlan($bookId) planInfo=$bean")
                        }
                    } else {
                        WelderexLogApi.debug(BaseViewModel.TAG, "[bdc] saveReviewPlan($bookId) planInfo is existed")
                    }
                }
            }.onFailure {
                WelderexLogApi.exception(BaseViewModel.TAG, it)
            }
        }

        fun isInCampBookList(bookId: String?): Boolean {
            return bookId in CheckinCampConfig.CAMP_BOOK_IDS
        }
    }

    /** The check-in camp helpers under the name some callers use. */
    object CheckinCampHelper {
        fun isInCampBookList(bookId: String?): Boolean = ExamIndexViewModel.isInCampBookList(bookId)
    }

    /** Reads today's familiarity of the review words, then reports the progress to [callback] on the main thread. */
    fun loadKnownWords(callback: (Int) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on IO inside viewModelScope, so the work is cancelled when the ViewModel is
            // cleared; the launched scope itself is handed to the coroutine object.
            LoadKnownWordsCoroutine(this, this@ExamIndexViewModel, callback).run()
        }
    }

    suspend fun loadExamPhasesInfo2(bookId: String, isFirst: Boolean = false) {
        // Recorded on the calling thread before the IO switch, so the field already holds the new
        // id while the loader runs.
        this.bookId = bookId
        WelderexLogApi.iLog("[bdc] loadExamPhasesInfo() bookId=$bookId isFirst=$isFirst")

        val isInCampListId = isInCampBookList(bookId)
        // Suspends the caller until the loader returns; phase data reaches observers through
        // LiveData, not through a return value.
        withContext(Dispatchers.IO) {
            // ExamPhaseLoader builds the phase list and posts it (and the camp state) itself: the
            // first load saves the camp plan and marks isFirstLoad, and camp books add phase 7.
            ExamPhaseLoader(isFirst, isInCampListId, this@ExamIndexViewModel, bookId).load()
        }
    }
}
